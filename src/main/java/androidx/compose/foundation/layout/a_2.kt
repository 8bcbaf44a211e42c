package androidx.compose.foundation.layout

/** Shrunk name of UnionInsets: a_2(first, second) is first.union(second). */
class a_2(first: WindowInsets, second: WindowInsets) : WindowInsets by first.union(second)
