@file:JvmName("CornerSizes")

package T

import androidx.compose.foundation.shape.CornerSize

/** CornerSize(px) under its shrunk name: a corner of a fixed size in pixels. */
fun d_2(size: Float): CornerSize = CornerSize(size)
