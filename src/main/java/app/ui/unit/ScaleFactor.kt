package app.ui.unit

/** Compose's layout ScaleFactor, made from its two axes. */
typealias ScaleFactor = androidx.compose.ui.layout.ScaleFactor

fun ScaleFactor(scaleX: Float, scaleY: Float): ScaleFactor = androidx.compose.ui.layout.ScaleFactor(scaleX, scaleY)
