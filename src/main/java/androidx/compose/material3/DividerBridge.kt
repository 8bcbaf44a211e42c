/*
 * Draws horizontal or vertical material3 dividers for E2Calls, substituting DividerDefaults for
 * thickness and colour when their defaults bits are set.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/** The dividers for e_2 (their compiled names are mangled, out of Java's reach). Defaults: bit 0 modifier, 1 thickness, 2 colour. */
internal object DividerBridge {
    /**
     * Bit 0 of the mask is not consulted for the modifier: a null modifier alone falls back to
     * Modifier.
     */
    @JvmStatic
    fun horizontal(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, defaults: Int) = invokeComposable(composer) {
        // Thickness arrives as a plain Float in dp, so 1.5f gives 1.5.dp unless bit 1 is set.
        HorizontalDivider(
            modifier ?: Modifier,
            if (isDefault(defaults, 1)) DividerDefaults.Thickness else thickness.dp,
            if (isDefault(defaults, 2)) DividerDefaults.color else packedColor(color),
        )
    }

    @JvmStatic
    fun vertical(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, defaults: Int) = invokeComposable(composer) {
        VerticalDivider(
            modifier ?: Modifier,
            if (isDefault(defaults, 1)) DividerDefaults.Thickness else thickness.dp,
            if (isDefault(defaults, 2)) DividerDefaults.color else packedColor(color),
        )
    }
}
