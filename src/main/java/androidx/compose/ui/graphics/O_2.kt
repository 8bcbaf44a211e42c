package androidx.compose.ui.graphics

/** Compose's Shape under its shrunk name. */
typealias O_2 = Shape
