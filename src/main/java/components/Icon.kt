package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor
import app.menu.MenuIcon

/** AppIcon in compiled shape (IconKt.Icon from Java): (icon, modifier, contentDescription, tint); bits 1 and 2 default. */
@Suppress("UNUSED_PARAMETER")
fun Icon(icon: MenuIcon, modifier: Modifier?, contentDescription: String?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
    invokeComposable(composer) {
        AppIcon(
            icon,
            if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            if (isDefault(defaults, 3)) Color.Unspecified else packedColor(tint),
            if (isDefault(defaults, 2)) null else contentDescription,
        )
    }
