/*
 * Draws a menu icon as a Material3 Icon from its drawable resource, taking arguments in
 * compiled-shape order; the operator entry point and ActionIcon end in the same composable run
 * through invokeComposable.
 */
package appbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor
import app.menu.MenuIcon

/** An app bar icon in compiled shape: (icon, modifier, contentDescription, tint, composer, changed, defaults). */
object ActionIcons {
    /**
     * Lets callers invoke the object itself, forwarding every argument unchanged to ActionIcon.
     */
    operator fun invoke(icon: MenuIcon, modifier: Modifier?, contentDescription: String?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
        ActionIcon(icon, modifier, contentDescription, tint, composer, changed, defaults)

    @JvmStatic
    fun ActionIcon(icon: MenuIcon, modifier: Modifier?, contentDescription: String?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // When defaults bit 3 is set, the tint argument is ignored and Color.Unspecified goes
            // in, so no tint is applied; otherwise the packed Long is turned back into a Color. A
            // null modifier falls back to the empty Modifier.
            Icon(
                painterResource(icon.resId),
                contentDescription,
                modifier ?: Modifier,
                if (isDefault(defaults, 3)) Color.Unspecified else packedColor(tint),
            )
        }
}
