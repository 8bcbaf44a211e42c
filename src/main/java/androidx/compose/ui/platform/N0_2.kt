package androidx.compose.ui.platform

/** Shrunk name of SoftwareKeyboardController. */
typealias N0_2 = SoftwareKeyboardController
