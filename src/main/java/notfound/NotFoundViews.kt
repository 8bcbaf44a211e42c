/*
 * Shows the sale-not-found state as a padded, centred column with a title, a message and a retry
 * button whose tap calls onRetry. The UI is built inside invokeComposable with the composer passed
 * in.
 */
package notfound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import com.garbenia.scanner.R

/** Not-found screens in compiled shape. */
object NotFoundViews {
    /** The requested sale was not found: a title and message, and a button that tries again. */
    @JvmStatic
    fun NotFoundScreen(modifier: Modifier, onRetry: Function0<*>, composer: Composer?, changed: Int) = invokeComposable(composer) {
        // The caller's modifier gets 24 dp of padding. spacedBy with CenterVertically puts 12 dp
        // between the children and centres the group vertically.
        Column(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and message are read with stringResource, so their text follows the
            // device's locale.
            Text(stringResource(R.string.sales_history_sale_not_found_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.sales_history_sale_not_found_message), style = MaterialTheme.typography.bodyMedium)
            // The click lambda calls onRetry and discards its result, since the callback is typed
            // Function0<*>.
            TextButton(onClick = { onRetry.invoke() }) { Text(stringResource(R.string.sales_panel_retry)) }
        }
    }
}
