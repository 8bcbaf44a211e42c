package androidx.compose.ui.platform

/** Shrunk name of compose ui's UriHandler; its `a(uri)` is openUri (androidx/room/paging/util/b_2Bridges.kt). */
typealias N_2 = UriHandler
