package w0

import androidx.compose.ui.unit.Dp

/** Shrunk name of Dp (androidx.compose.ui.unit); `.a` is its value in dp. */
typealias f_2 = Dp

/** Dp.value */
val f_2.a: Float get() = value
