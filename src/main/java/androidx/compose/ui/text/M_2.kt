package androidx.compose.ui.text

/** Shrunk name of TextStyle. */
typealias M_2 = TextStyle
