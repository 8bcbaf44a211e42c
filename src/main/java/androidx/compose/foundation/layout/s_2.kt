package androidx.compose.foundation.layout

/** Shrunk name of ColumnScope. */
typealias s_2 = ColumnScope
