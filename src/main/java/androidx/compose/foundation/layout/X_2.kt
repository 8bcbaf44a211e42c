package androidx.compose.foundation.layout

/** Shrunk name of WindowInsets as compiled-shape code names it. */
typealias X_2 = WindowInsets
