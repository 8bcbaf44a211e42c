package androidx.compose.ui.window

/**
 * Shrunk PopupProperties constructor with its defaults mask: q_2(focusable, defaults) gives a popup
 * that takes focus or not, the rest at their defaults.
 */
fun q_2(focusable: Boolean, defaults: Int): PopupProperties = PopupProperties(focusable = focusable)
