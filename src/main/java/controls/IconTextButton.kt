/*
 * Builds one icon-and-text row and places it in either a filled or an outlined Material 3 button,
 * chosen by the style.
 */
package controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.menu.MenuIcon
import app.ui.button.ButtonType
import app.ui.theme.AppDimens

/** A button with an icon before its text; the primary style is filled, the others outlined. */
@Composable
fun IconTextButton(icon: MenuIcon, text: String, onClick: () -> Unit, style: ButtonType = ButtonType.Primary, modifier: Modifier = Modifier) {
    // The content is defined once, so both button kinds render the same icon, spacing and text.
    val content: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services read only the text
            // beside it.
            Icon(painterResource(icon.resId), contentDescription = null)
            Text(text)
        }
    }
    // Only ButtonType.Primary gives the filled button. Every other value falls to the outlined
    // one. Both get the same onClick and modifier.
    if (style == ButtonType.Primary) Button(onClick, modifier) { content() } else OutlinedButton(onClick, modifier) { content() }
}
