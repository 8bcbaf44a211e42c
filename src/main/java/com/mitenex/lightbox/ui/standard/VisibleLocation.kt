/*
 * Holds the locations, packed position and notch offset of a location sheet, which ContentLambda
 * and GraphicsLayerLambda read. Equality and hashing cover all three fields.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.animation.G_2
import geometry.PackedPosition

class VisibleLocation(
    val locations: List<Any>,
    val position: Long,
    val triangleXOffset: Float
) : SheetState() {
   override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleLocation) return false

        // The position is compared through PackedPosition.areEqual, and the offset through
        // compareTo, so NaN offsets count as equal and 0.0f differs from -0.0f.
        return locations == other.locations &&
                PackedPosition.areEqual( position, other.position) &&
                triangleXOffset.compareTo(other.triangleXOffset) == 0
    }

    override fun hashCode(): Int {
        // The locations hash is multiplied by 31, then combined with the position by G_2.e.
        val result = G_2.e(locations.hashCode() * 31, 31, position)
        return triangleXOffset.hashCode() + result
    }

    override fun toString(): String =
        "VisibleLocation(locations=$locations, position=${PackedPosition.asString(position)}, triangleXOffset=$triangleXOffset)"
}
