package units

import androidx.compose.ui.unit.DpSize

/** A DpSize's width and height as plain dp values. */
object DpSizes {
    @JvmStatic
    fun width(size: DpSize): Float = size.width.value

    @JvmStatic
    fun height(size: DpSize): Float = size.height.value
}
