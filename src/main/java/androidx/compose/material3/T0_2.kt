/*
 * Turns compiled-shape calls for the indeterminate circular and linear progress indicators into
 * material3 calls. Each entry gets raw values: a size as any Number, colours as packed Longs and a
 * cap as an index, plus a defaults mask. For every styled parameter it takes
 * ProgressIndicatorDefaults' value when isDefault reports that bit, and otherwise converts the raw
 * value. The modifier falls back to Modifier only when null, and changed is never read.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/**
 * Shrunk name of material3's ProgressIndicatorKt in compiled shape: a the indeterminate CircularProgressIndicator
 * (strokeWidth, strokeCap, changed, defaults, color, trackColor, composer, modifier; defaults bits 0 modifier, 1 color,
 * 2 strokeWidth, 3 trackColor, 4 strokeCap), b the indeterminate LinearProgressIndicator (gapSize first; bits
 * 0 modifier, 1 color, 2 trackColor, 3 strokeCap, 4 gapSize).
 */
@OptIn(ExperimentalMaterial3Api::class)
object T0_2 {
    /**
     * Maps a cap index to 0 Butt, 1 Round or 2 Square, and any other index throws
     * IndexOutOfBoundsException. It is only called when the cap bit (4 in a, 3 in b) is clear, so
     * an unused index is harmless.
     */
    private fun strokeCap(value: Int) = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[value]

    /**
     * strokeWidth goes from Number to Float to dp, so an Int 6 or a Double 6.0 both give 6.dp.
     */
    @JvmStatic
    fun a(strokeWidth: Number, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer?, modifier: Modifier?) =
        invokeComposable(composer) {
            CircularProgressIndicator(
                modifier ?: Modifier,
                if (isDefault(defaults, 1)) ProgressIndicatorDefaults.circularColor else packedColor(color),
                if (isDefault(defaults, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.toFloat().dp,
                if (isDefault(defaults, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else packedColor(trackColor),
                if (isDefault(defaults, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap(strokeCap),
            )
        }

    /**
     * gapSize is converted like a's strokeWidth; with bit 4 clear, a gapSize of 0 gives 0.dp
     * rather than the default gap.
     */
    @JvmStatic
    fun b(gapSize: Number, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer?, modifier: Modifier?) =
        invokeComposable(composer) {
            LinearProgressIndicator(
                modifier ?: Modifier,
                if (isDefault(defaults, 1)) ProgressIndicatorDefaults.linearColor else packedColor(color),
                if (isDefault(defaults, 2)) ProgressIndicatorDefaults.linearTrackColor else packedColor(trackColor),
                if (isDefault(defaults, 3)) ProgressIndicatorDefaults.LinearStrokeCap else strokeCap(strokeCap),
                if (isDefault(defaults, 4)) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.toFloat().dp,
            )
        }
}
