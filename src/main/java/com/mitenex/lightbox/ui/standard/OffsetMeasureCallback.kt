/*
 * Writes a rounded int and a float, both derived from the layout coordinates, into two captured
 * state holders; both caseId branches run the same steps.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import geometry.PackedOffset
import kotlin.math.roundToInt

class OffsetMeasureCallback(
    val captureB: MutableIntState,
    val captureC: MutableFloatState,
    val caseId: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        val caseId = this.caseId
        val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
        when (caseId) {
            0 -> {
                // Stores the offset's y plus the height, and its x plus half the width.
                val bottom = PackedOffset.y(coordinates.y(0L)).roundToInt() + (coordinates.i() and 0xffffffffL).toInt()
                (captureB as MutableIntState).j(bottom)
                // The halved high bits are integer-divided before the float x is added. A packed
                // value of (201 shl 32) or 80 with x 10.0 gives 110.0, not 110.5. With y 4.6, the
                // int written above is 5 + 80 = 85.
                val centerX = PackedOffset.x(coordinates.y(0L)) + (coordinates.i() shr 32).toInt() / 2
                (captureC as MutableFloatState).j(centerX)
                return Unit
            }
            else -> {
                // This is identical to case 0, so caseId has no effect on the result.
                val bottom = PackedOffset.y(coordinates.y(0L)).roundToInt() + (coordinates.i() and 0xffffffffL).toInt()
                (captureB as MutableIntState).j(bottom)
                val centerX = PackedOffset.x(coordinates.y(0L)) + (coordinates.i() shr 32).toInt() / 2
                (captureC as MutableFloatState).j(centerX)
                return Unit
            }
        }
    }
}
