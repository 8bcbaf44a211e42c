package androidx.compose.ui.semantics

/** ScrollAxisRange's maxValue under its shrunk name b. */
val ScrollAxisRange.b: () -> Float get() = maxValue
