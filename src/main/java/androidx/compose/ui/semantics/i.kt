package androidx.compose.ui.semantics

/** Shrunk name of ScrollAxisRange: b is maxValue. */
typealias i = ScrollAxisRange

val ScrollAxisRange.b: () -> Float get() = maxValue
