package androidx.compose.ui.input.pointer

/**
 * Compose's PointerInputChange under its shrunk name (ids and offsets as packed longs): id, uptime, position,
 * pressed, pressure, previous uptime, previous position, previous pressed, type, historical, scroll delta,
 * original event position.
 */
class p_2(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptimeMillis: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val historical: List<*>?,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
)
