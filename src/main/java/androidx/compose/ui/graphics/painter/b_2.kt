package androidx.compose.ui.graphics.painter

/** Shrunk name of Painter. */
typealias b_2 = Painter
