package androidx.compose.ui.window

/** Shrunk DialogProperties factory: (dismissible, defaults); a dialog that is not dismissible ignores back and outside taps. */
@Suppress("UNUSED_PARAMETER")
fun j(dismissible: Boolean, defaults: Int): DialogProperties =
    DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
