package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Shrunk name of the graphics helpers: a RectangleShape, n(modifier, block) graphicsLayer. */
object x_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun n(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
}
