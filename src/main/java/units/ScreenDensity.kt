package units

import androidx.compose.ui.unit.Density

/** Density's Size.toDpSize() as the window code calls it, on the density with the size. */
fun Density.toDpSize(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.unit.DpSize = with(this) { size.toDpSize() }
