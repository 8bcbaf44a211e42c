package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Shrunk name of MaterialThemeKt as compiled-shape code calls it. */
object s0_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        colorScheme: ColorScheme,
        shapes: Shapes,
        typography: Typography,
        content: Function2<Composer, Int, Any?>,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        MaterialTheme(colorScheme, shapes, typography, content as @Composable () -> Unit)
    }
}
