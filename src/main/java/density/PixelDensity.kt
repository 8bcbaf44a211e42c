package density

/** Compose's Density as compiled-shape code reads it from LocalDensity (its toDp takes a pixel count). */
typealias PixelDensity = androidx.compose.ui.unit.Density
