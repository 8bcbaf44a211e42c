/*
 * Maps a compiled-shape Surface call, with Long colours and Float elevations, onto material3's
 * Surface. Each argument whose defaults bit is set is replaced with a fixed fallback.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/** Shrunk name of material3's SurfaceKt as compiled-shape code calls it: a is Surface(modifier, shape, color, …, content). */
object D1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // Resolved before the call because the default content colour is derived from it through
        // contentColorFor.
        val surfaceColor = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else packedColor(color)
        // A null modifier or shape falls back to Modifier or RectangleShape whatever the mask
        // says. Elevations are read as dp, so 2f becomes 2.dp unless bit 4 or 5 is set.
        Surface(
            modifier ?: Modifier,
            if (isDefault(defaults, 1)) RectangleShape else shape ?: RectangleShape,
            surfaceColor,
            if (isDefault(defaults, 3)) contentColorFor(surfaceColor) else packedColor(contentColor),
            if (isDefault(defaults, 4)) 0.dp else tonalElevation.dp,
            if (isDefault(defaults, 5)) 0.dp else shadowElevation.dp,
            if (isDefault(defaults, 6)) null else border,
            content as @Composable () -> Unit,
        )
    }
}
