package androidx.compose.runtime

/** Shrunk name of ProvidableCompositionLocal. */
typealias R0_2<T> = ProvidableCompositionLocal<T>
