package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Shrunk name of the graphics helpers: a RectangleShape, A(rect) toComposeRect, n(modifier, block) graphicsLayer. */
object x_2 {
    @JvmField val a: Shape = RectangleShape

    /** An Android Rect as a Compose rect (toComposeRect), whose c() is its size. */
    @JvmStatic
    fun A(rect: android.graphics.Rect): ComposeRect = ComposeRect(rect.toComposeRect())

    class ComposeRect(@JvmField val rect: androidx.compose.ui.geometry.Rect) {
        fun c(): androidx.compose.ui.geometry.Size = rect.size
    }

    @JvmStatic
    fun n(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
}
