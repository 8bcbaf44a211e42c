package androidx.compose.ui.text.font

/** Compose's GenericFontFamily under its shrunk name: e = its name. */
typealias t_2 = GenericFontFamily

val GenericFontFamily.e: String get() = name
