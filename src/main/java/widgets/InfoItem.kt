/*
 * Lays out an icon and its text in one row, centred vertically and spaced by the theme's medium
 * spacing.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.theme.AppDimens

/** One line of an information list: an icon beside its text. */
@Composable
fun InfoItem(icon: Painter, text: String, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services read only the text beside
        // it.
        Icon(icon, contentDescription = null)
        Text(text)
    }
}
