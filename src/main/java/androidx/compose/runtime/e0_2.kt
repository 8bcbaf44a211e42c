package androidx.compose.runtime

/** Shrunk type of Composer.Empty (j.a): any value. */
typealias e0_2 = Any
