package T

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape

/** Shrunk shapes of compiled-shape code: a the round shape close buttons clip to, d top-rounded corners. */
object h_2 {
    @JvmField val a: Shape = CircleShape

    /** d: a shape rounded at its top corners only (a bottom sheet's), radii in dp. */
    @JvmStatic
    fun d(topStart: Float, topEnd: Float): Shape = RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp)
}
