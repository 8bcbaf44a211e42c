package units

/** Compose's screen density under the name the window code reads it by. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
