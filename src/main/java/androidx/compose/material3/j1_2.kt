package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * SegmentedButtonDefaults' colours under their shrunk name: c(scheme) the default segmented-button colours of a colour
 * scheme (Material's outlined segmented-button tokens), each as a packed Long in SegmentedButtonColors' order.
 */
object j1_2 {
    class Colors(
        @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
        @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
        @JvmField val i: Long, @JvmField val j: Long, @JvmField val k: Long, @JvmField val l: Long,
    )

    @JvmStatic
    fun c(colors: y_2): Colors {
        val scheme = colors.scheme
        fun Color.packed() = value.toLong()
        val disabledContent = scheme.onSurface.copy(alpha = 0.38f).packed()
        val disabledBorder = scheme.onSurface.copy(alpha = 0.12f).packed()
        return Colors(
            scheme.secondaryContainer.packed(), scheme.onSecondaryContainer.packed(), scheme.outline.packed(),
            scheme.surface.packed(), scheme.onSurface.packed(), scheme.outline.packed(),
            scheme.secondaryContainer.packed(), disabledContent, disabledBorder,
            scheme.surface.packed(), disabledContent, disabledBorder,
        )
    }
}
