package androidx.compose.ui.graphics.vector

/** Compose's ImageVector under its shrunk name. */
typealias f_2 = ImageVector
