package androidx.compose.runtime

/** Shrunk name of MutableIntState as the screens hold it. */
typealias a0_2 = MutableIntState
