package androidx.compose.foundation.layout

/** Shrunk name of Arrangement.Horizontal, as compiled-shape rows declare their arrangement. */
typealias f_2 = Arrangement.Horizontal
