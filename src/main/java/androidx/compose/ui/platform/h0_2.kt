package androidx.compose.ui.platform

/** Shrunk name of the keyboard controller's implementation; `a()` hides the keyboard (import androidx.compose.ui.platform.a). */
typealias h0_2 = SoftwareKeyboardController

fun SoftwareKeyboardController.a() = hide()
