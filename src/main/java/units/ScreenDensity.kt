package units

/** Compose's screen density under the name the window code reads it by. */
typealias ScreenDensity = androidx.compose.ui.unit.Density

/** Density's Size.toDpSize() as the window code calls it, on the density with the size. */
fun ScreenDensity.toDpSize(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.unit.DpSize = with(this) { size.toDpSize() }
