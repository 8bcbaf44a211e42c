package T

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's RoundedCornerShape under its shrunk name (a corner-based shape with rounded corners), with its statics as
 * compiled code calls them: b is copy with defaults (shape, topStart, topEnd, bottomEnd, bottomStart, defaults), a
 * defaults bit keeping that corner; of takes the corners of any corner-based shape (a theme's shape).
 */
class a_2(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): a_2 =
        a_2(topStart, topEnd, bottomEnd, bottomStart)

    override fun createOutline(
        size: Size, topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, layoutDirection: LayoutDirection,
    ): Outline = if (topStart + topEnd + bottomEnd + bottomStart == 0.0f) {
        Outline.Rectangle(size.toRect())
    } else {
        val ltr = layoutDirection == LayoutDirection.Ltr
        Outline.Rounded(
            RoundRect(
                rect = size.toRect(),
                topLeft = CornerRadius(if (ltr) topStart else topEnd),
                topRight = CornerRadius(if (ltr) topEnd else topStart),
                bottomRight = CornerRadius(if (ltr) bottomEnd else bottomStart),
                bottomLeft = CornerRadius(if (ltr) bottomStart else bottomEnd),
            ),
        )
    }

    override fun equals(other: Any?): Boolean = other is a_2 && topStart == other.topStart && topEnd == other.topEnd &&
        bottomEnd == other.bottomEnd && bottomStart == other.bottomStart

    override fun hashCode(): Int = ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode()

    /** Shape.createOutline under its shrunk name (the dashed border's cache reads the outline through it). */
    fun a(size: Size, layoutDirection: LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
        createOutline(size, layoutDirection, density)

    companion object {
        @JvmStatic
        fun of(shape: CornerBasedShape): a_2 =
            shape as? a_2 ?: a_2(shape.topStart, shape.topEnd, shape.bottomEnd, shape.bottomStart)

        @JvmStatic
        fun b(
            shape: a_2,
            topStart: CornerSize?,
            topEnd: CornerSize?,
            bottomEnd: CornerSize?,
            bottomStart: CornerSize?,
            defaults: Int,
        ): a_2 = shape.copy(
            if (defaults and 1 != 0) shape.topStart else topStart!!,
            if (defaults and 2 != 0) shape.topEnd else topEnd!!,
            if (defaults and 4 != 0) shape.bottomEnd else bottomEnd!!,
            if (defaults and 8 != 0) shape.bottomStart else bottomStart!!,
        )
    }
}
