package androidx.compose.ui.text.style

/** Shrunk name of TextAlign. */
typealias k_2 = TextAlign
