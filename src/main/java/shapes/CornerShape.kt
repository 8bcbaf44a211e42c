package shapes

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize

/**
 * CornerBasedShape.copy in compiled shape: copy(shape, topStart, topEnd, bottomEnd, bottomStart, defaults), a corner
 * whose defaults bit (0 to 3) is set, or that is null, staying the shape's own.
 */
object CornerShape {
    @JvmStatic
    fun copy(
        shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?, bottomStart: CornerSize?,
        defaults: Int,
    ): CornerBasedShape {
        fun pick(bit: Int, given: CornerSize?, own: CornerSize) = if ((defaults shr bit) and 1 != 0 || given == null) own else given
        return shape.copy(
            pick(0, topStart, shape.topStart),
            pick(1, topEnd, shape.topEnd),
            pick(2, bottomEnd, shape.bottomEnd),
            pick(3, bottomStart, shape.bottomStart),
        )
    }
}
