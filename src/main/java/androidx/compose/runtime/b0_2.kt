package androidx.compose.runtime

/** Shrunk name of MutableState. */
typealias b0_2<T> = MutableState<T>
