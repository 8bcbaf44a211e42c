package androidx.compose.ui.text.font

/** A GenericFontFamily's name under its shrunk name e. */
val GenericFontFamily.e: String get() = name
