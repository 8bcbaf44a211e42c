/*
 * Shows a card over the scanner with an icon, a title and message, an action button and a close
 * icon. The banner can also close itself after a delay, through the same onClose callback the
 * close icon uses.
 */
package banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import iconview.SizeIcon
import icontypes.IconType
import kotlinx.coroutines.delay

/**
 * A banner over the scanner: its icon, title and message, a button (which calls [onDismiss]) and a close icon
 * ([onClose]). A positive [duration] in milliseconds closes it by itself after that time.
 */
@Composable
fun ScannerBanner(
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    icon: IconType,
    duration: Long = 0L,
    modifier: Modifier = Modifier,
) {
    // With the default duration of 0, or any negative value, no timer starts, and the banner stays
    // until one of its buttons is tapped.
    if (duration > 0L) {
        // Keyed on title and message, so a change of text cancels the running timer and starts a
        // fresh full delay; for example, a 3000 ms banner replaced after 2000 ms stays another
        // 3000 ms. Leaving the composition also cancels the timer, so onClose does not fire
        // afterwards.
        LaunchedEffect(title, message) {
            delay(duration)
            onClose()
        }
    }
    Card(modifier.fillMaxWidth().padding(AppDimens.spacingMedium)) {
        // The icon, the text column and the close button are spaced by the theme's medium step.
        Row(Modifier.padding(AppDimens.spacingMedium), horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium)) {
            SizeIcon(icon, Modifier.size(24.dp))
            // Weight 1 gives the text column all the width left over, which pushes the close icon
            // to the end of the row.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(message, style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = onDismiss) { Text(buttonText) }
            }
            // Aligned to the row's top, so a long message does not push the close icon down; the
            // icon has no content description.
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.Top)) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
}
