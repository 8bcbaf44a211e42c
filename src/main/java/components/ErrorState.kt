package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens
import com.garbenia.scanner.R

/** A failed load: its message and a button that tries again. */
@Composable
fun ErrorState(modifier: Modifier? = null, errorMessage: String, onRetry: () -> Unit) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(errorMessage, textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text(stringResource(R.string.action_try_again)) }
    }
}
