package androidx.compose.ui.focus

/** Shrunk name of FocusManager. */
typealias h_2 = FocusManager
