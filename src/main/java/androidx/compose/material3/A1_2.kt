package androidx.compose.material3

/** Shrunk name of SnackbarHostState (the screens' prompt state). */
typealias A1_2 = SnackbarHostState
