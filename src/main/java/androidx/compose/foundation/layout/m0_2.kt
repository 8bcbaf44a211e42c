package androidx.compose.foundation.layout

/** Shrunk name of RowScope. */
typealias m0_2 = RowScope
