package androidx.compose.ui.input.pointer

/** Compose's (internal) PointerInputData under its shrunk name: a uptime, b position on screen, c down. */
class q_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)
