package androidx.compose.ui.platform

/** Shrunk name of compose ui's AndroidUriHandler (opens a link through the context's activity). */
typealias Q0 = AndroidUriHandler
