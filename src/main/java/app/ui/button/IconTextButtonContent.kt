/*
 * Builds the content of an outlined button: an icon followed by bold W800 text, both in the same
 * tint, padded horizontally, spaced by AppDimens.spacing and centred vertically. The builder
 * returns a RowScope lambda, and the composable extension invokes it with the current row as its
 * receiver, so both entry points draw the same content.
 */
package app.ui.button

import app.menu.MenuIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui3.AppHelpers
import app.ui.theme.AppDimens

/** Outlined button content: the icon and the text, both drawn in [tint]. */
fun iconTextButtonContent(
    icon: MenuIcon,
    tint: Color,
    text: String,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = AppDimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is placed first, so it sits before the label in the row.
        AppHelpers.IconText(
            icon = icon,
            tint = tint,
        )
        Text(
            text = text,
            color = tint,
            fontWeight = FontWeight.W800,
        )
    }
}

/** The same content drawn in place, inside a button's row. */
@Composable
fun RowScope.IconTextButtonContent(icon: MenuIcon, tint: Color, text: String) = iconTextButtonContent(icon, tint, text)(this)
