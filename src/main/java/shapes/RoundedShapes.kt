package shapes

import androidx.compose.foundation.shape.CornerBasedShape

/** Rounded shapes as the merged screens ask for them: rounded(radius) with the radius in dp. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Int): CornerBasedShape = roundedShape(radius)
}
