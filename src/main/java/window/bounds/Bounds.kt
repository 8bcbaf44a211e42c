/*
 * Value copy of the four edges of an android Rect, taken at construction. equals matches only
 * objects whose class is exactly Bounds and whose edges are all the same. hashCode combines the
 * same four edges with factor 31, so equal objects hash equally.
 */
package window.bounds

import android.graphics.Rect

internal  class Bounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Bounds::class.java) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        // Prints, for example, Bounds { [0,0,100,50] }.
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }

}
