package androidx.compose.foundation.lazy

/** Shrunk name of LazyItemScope. */
typealias c_2 = LazyItemScope
