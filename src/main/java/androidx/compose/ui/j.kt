package androidx.compose.ui

/** Shrunk name of Alignment.Horizontal, the type of d_2's horizontal alignments (Kotlin callers). */
typealias j = Alignment.Horizontal
