package androidx.compose.foundation.layout

/** Shrunk name of PaddingValues. */
typealias b0_2 = PaddingValues
