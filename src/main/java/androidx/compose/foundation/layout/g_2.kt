package androidx.compose.foundation.layout

/** Shrunk name of Arrangement.HorizontalOrVertical (what h_2.g(space) gives). */
typealias g_2 = Arrangement.HorizontalOrVertical
