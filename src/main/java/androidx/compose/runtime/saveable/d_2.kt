package androidx.compose.runtime.saveable

/** Shrunk name of SaveableStateHolder. */
typealias d_2 = SaveableStateHolder
