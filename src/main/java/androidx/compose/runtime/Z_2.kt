package androidx.compose.runtime

/** Shrunk name of MutableFloatState. */
typealias Z_2 = MutableFloatState
