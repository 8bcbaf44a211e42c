package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shrunk name of SizeKt as compiled-shape code calls it (sizes as Float dp). */
object o0_2 {
    /** fillMaxWidth() */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** fillMaxHeight() */
    @JvmField val b: Modifier = Modifier.fillMaxHeight()

    /** fillMaxSize() */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxHeight(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** size(size) */
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun m(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** height(height) */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun e(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** width(width) */
    @JvmStatic
    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun q(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** size(width, height) */
    @JvmStatic
    fun f(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun f(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    /** size(width, height) with whole dp values, as the lightbox sheet passes them. */
    @JvmStatic
    fun f(modifier: Modifier, width: Int, height: Int): Modifier = modifier.size(width.dp, height.dp)

    /** heightIn(min, max) with defaults (bit 0 min, bit 1 max) */
    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(
            min = if (defaults and 1 != 0) Dp.Unspecified else min.dp,
            max = if (defaults and 2 != 0) Dp.Unspecified else max.dp,
        )
}
