package coil.transform

/** Whether an animated transformation changes the drawable's opacity (coil-gif's PixelOpacity). */
enum class PixelOpacity { UNCHANGED, TRANSLUCENT, OPAQUE }
