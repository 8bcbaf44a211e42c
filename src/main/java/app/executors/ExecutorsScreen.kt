package app.executors

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ListDivider
import app.ui.theme.AppDimens
import components.TopBar

/** The shared history list: one row per entry, newest as the list holds it; the back arrow runs [navigateUp]. */
@Composable
fun ExecutorsScreen(navigateUp: () -> Unit, history: List<*>) {
    Scaffold(topBar = { TopBar(onBack = navigateUp) }) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingVertical),
        ) {
            items(history) { entry ->
                Text(entry.toString(), modifier = Modifier.padding(vertical = AppDimens.spacingSmall))
                ListDivider()
            }
        }
    }
}
