/*
 * Turns compiled-shape Icon calls for painters and image vectors into material3's Icon, taking
 * tint as a packed Long; changed is not read.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/** Shrunk name of material3's IconKt in compiled shape: a Icon(painter, …) or Icon(imageVector, …), b Icon(imageVector, …). */
object l0_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // With bit 3 set the tint is LocalContentColor's current value, read in the running
            // composition; a null modifier becomes Modifier.
            Icon(painter, contentDescription, modifier ?: Modifier, if (isDefault(defaults, 3)) LocalContentColor.current else packedColor(tint))
        }

    /**
     * This image-vector overload of a only forwards to b, so the two names behave the same.
     */
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
        b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            Icon(imageVector, contentDescription, modifier ?: Modifier, if (isDefault(defaults, 3)) LocalContentColor.current else packedColor(tint))
        }
}
