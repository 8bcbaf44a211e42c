package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/**
 * Shrunk name of material3's TabRowDefaults in compiled shape (J1_2.a the instance): a the indicator line
 * (modifier, height, color; defaults bits 0 modifier, 1 height, 2 color), b the primary indicator (width, height,
 * changed, defaults, color, composer, modifier, shape; bits 0 modifier, 1 width, 2 height, 3 color, 4 shape),
 * d the tabIndicatorOffset modifier of a tab position.
 */
class J1_2 private constructor() {
    fun a(modifier: Modifier?, height: Number, color: Long, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            TabRowDefaults.SecondaryIndicator(
                modifier ?: Modifier,
                if (isDefault(defaults, 1)) 3.dp else height.toFloat().dp,
                if (isDefault(defaults, 2)) TabRowDefaults.primaryContentColor else packedColor(color),
            )
        }

    fun b(width: Float, height: Float, changed: Int, defaults: Int, color: Long, composer: Composer?, modifier: Modifier?, shape: Shape?) =
        invokeComposable(composer) {
            TabRowDefaults.PrimaryIndicator(
                modifier ?: Modifier,
                if (isDefault(defaults, 1)) 24.dp else width.dp,
                if (isDefault(defaults, 2)) 3.dp else height.dp,
                if (isDefault(defaults, 3)) MaterialTheme.colorScheme.primary else packedColor(color),
                if (isDefault(defaults, 4) || shape == null) androidx.compose.foundation.shape.RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp) else shape,
            )
        }

    companion object {
        @JvmField
        val a = J1_2()

        @JvmStatic
        fun d(tabPosition: TabPosition): Modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPosition) }
    }
}
