package androidx.datastore.preferences

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CompleteBottomBar
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import components.TopBar

/**
 * The packing summary (an app composable the shrinker put here; the NavHost's transfer_summary/{transferName}
 * destination, reached once a draft transfer was updated): a checkmark and the transfer's name; done and the top
 * bar's close both run [onDone].
 */
@Composable
fun g(transferName: String, onDone: () -> Unit) {
    Scaffold(
        topBar = { TopBar(onBack = onDone) },
        bottomBar = { CompleteBottomBar(onDone) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = AppDimens.paddingHorizontal),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )
            Spacer(modifier = Modifier.size(AppDimens.spacingLarge))
            Text(
                text = stringResource(R.string.packing_summary_transfer_updated, transferName),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
