package androidx.compose.ui.input.pointer

/**
 * Compose's (internal) PointerInputEventData under its shrunk name: a id, b uptime, c position on screen,
 * d position, e down, f pressure, g type, i historical changes, j scroll delta, k original event position.
 */
class r_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Boolean,
    @JvmField val f: Float,
    @JvmField val g: Int,
    @JvmField val i: List<*>?,
    @JvmField val j: Long,
    @JvmField val k: Long,
)
