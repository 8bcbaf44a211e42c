package T

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shrunk holder of the round shape that compiled-shape code clips close buttons to. */
object h_2 {
    @JvmField val a: Shape = CircleShape
}
