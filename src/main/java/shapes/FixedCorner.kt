package shapes

import androidx.compose.foundation.shape.CornerSize

/** A corner of a fixed radius in dp. */
@Suppress("FunctionName")
fun FixedCorner(radius: Float): CornerSize = CornerSize(androidx.compose.ui.unit.Dp(radius))
