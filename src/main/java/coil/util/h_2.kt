package coil.util

import coil.size.Dimension
import coil.size.Scale

/** Shrunk coil utils: d = a dimension in pixels, undefined giving the extreme the scale needs. */
object h_2 {
    @JvmStatic
    fun d(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
