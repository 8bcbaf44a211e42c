package androidx.compose.foundation.gestures.snapping

/** The snap layout provider a merged class delegates to, under its shrunk name (the same members as g_2). */
typealias c_2 = g_2
