package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import app.compose.invokeComposable

/**
 * Shrunk window-insets holder: e(composer) gives the current insets, o the system bars', e the navigation bars'
 * (e.e() their sides in pixels, d the bottom). The holder is an x0_2 (Java callers read its e as WindowInsets: the
 * navigation bars' insets).
 */
object w0_2 {
    class Holder(@JvmField val o: WindowInsets, @JvmField val e: Bars) : x0_2(e)

    /** The navigation bars' insets; e() gives their sides. */
    class Bars(private val sides: Sides) : WindowInsets by WindowInsets(sides.a, sides.b, sides.c, sides.d) {
        fun e(): Sides = sides
    }

    /** Inset sides in pixels: a left, b top, c right, d bottom. */
    class Sides(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

    @JvmStatic
    fun e(composer: Composer): Holder = invokeComposable(composer) {
        val density = LocalDensity.current
        val navigationBars = WindowInsets.navigationBars
        val direction = androidx.compose.ui.platform.LocalLayoutDirection.current
        Holder(
            WindowInsets.systemBars,
            Bars(
                Sides(
                    navigationBars.getLeft(density, direction),
                    navigationBars.getTop(density),
                    navigationBars.getRight(density, direction),
                    navigationBars.getBottom(density),
                ),
            ),
        )
    }
}
