package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Shrunk name of ClipKt as compiled-shape code calls it. */
object e_2 {
    /** clip(shape) */
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** drawBehind(onDraw), onDraw a function of the DrawScope */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind(onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
}
