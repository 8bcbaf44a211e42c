package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * Shrunk name of the layout modifiers (PaddingKt, OffsetKt, SpacerKt, IntrinsicKt) as compiled-shape code calls them:
 * sizes come as Float dp, a trailing mask marks the arguments left to their defaults.
 */
object b_2 {
    /** Arrangement.SpaceBetween */
    @JvmField
    val c: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Spacer(modifier) */
    @JvmStatic
    fun e(composer: Composer?, modifier: Modifier) = invokeComposable(composer) { Spacer(modifier) }

    /** padding(all) */
    @JvmStatic
    fun p(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun p(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun q(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun q(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /** padding(horizontal, vertical) with defaults (bit 0 horizontal, bit 1 vertical) */
    @JvmStatic
    fun r(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(start, top, end, bottom) with defaults (bits 0 to 3) */
    @JvmStatic
    fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** r and t where some sizes come as Dp (the app's spacing steps) and others as Float dp */
    @JvmStatic
    fun r(modifier: Modifier, horizontal: Any, vertical: Any, defaults: Int): Modifier =
        r(modifier, dpValue(horizontal), dpValue(vertical), defaults)

    @JvmStatic
    fun t(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, defaults: Int): Modifier =
        t(modifier, dpValue(start), dpValue(top), dpValue(end), dpValue(bottom), defaults)

    private fun dpValue(size: Any): Float = if (size is Dp) size.value else (size as Number).toFloat()

    /** padding(start, top, end, bottom) called with named Dp sizes; the sizes not named stay 0 */
    @JvmStatic
    fun t(modifier: Modifier, start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
        modifier.padding(start, top, end, bottom)

    /** padding(paddingValues) */
    @JvmStatic
    fun o(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** Modifier.offset(x, y) */
    @JvmStatic
    fun n(x: Float, y: Float): Modifier = Modifier.offset(x.dp, y.dp)

    @JvmStatic
    fun n(x: Dp, y: Dp): Modifier = Modifier.offset(x, y)

    /** imePadding() */
    @JvmStatic
    fun l(modifier: Modifier): Modifier = modifier.imePadding()

    /** PaddingValues() of zero */
    @JvmStatic
    fun b(): PaddingValues = PaddingValues()

    /** width(intrinsicSize) */
    @JvmStatic
    fun y(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.width(intrinsicSize)
}
