package androidx.compose.ui.platform

/** The keyboard controller's hide() under its shrunk name `a()` (import androidx.compose.ui.platform.a). */
fun SoftwareKeyboardController.a() = hide()
