package androidx.compose.animation.core

/**
 * Compose's (internal) ArcSpline.Arc under its shrunk name: one segment between two 2-D points over a time span,
 * drawn as a quarter ellipse (mode 1 starts vertical, 2 horizontal) or as a straight line (other modes).
 */
class o_2(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
) {
    @JvmField val isLinear: Boolean = (mode != 1 && mode != 2) || x1 == x2 || y1 == y2
    @JvmField val verticalFirst: Boolean = mode == 1
    @JvmField val oneOverDeltaTime: Float = 1f / (time2 - time1)
    @JvmField val ellipseA: Float = (if (verticalFirst) -1f else 1f) * (x2 - x1)
    @JvmField val ellipseB: Float = (if (verticalFirst) 1f else -1f) * (y2 - y1)
    @JvmField val ellipseCenterX: Float = if (verticalFirst) x2 else x1
    @JvmField val ellipseCenterY: Float = if (verticalFirst) y1 else y2
}
