/*
 * Holds the orders, packed position and notch offset of an inventory sheet, with equality and
 * hashing based on all three fields.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.animation.G_2
import geometry.PackedPosition

class VisibleInventory(
    val orders: List<Any>,
    val position: Long,
    val triangleXOffset: Float
) : SheetState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleInventory) return false

        // The offsets are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f;
        // Float.hashCode in hashCode agrees with this.
        return orders == other.orders &&
                PackedPosition.areEqual( position, other.position) &&
                triangleXOffset.compareTo(other.triangleXOffset) == 0
    }

    override fun hashCode(): Int {
        // The orders hash is multiplied by 31 before G_2.e mixes in the position, and the offset
        // hash is added last.
        val result = G_2.e(orders.hashCode() * 31, 31, position)
        return triangleXOffset.hashCode() + result
    }

    override fun toString(): String =
        "VisibleInventory(orders=$orders, position=${PackedPosition.asString(position)}, triangleXOffset=$triangleXOffset)"
}
