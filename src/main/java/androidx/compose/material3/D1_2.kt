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

/**
 * Shrunk name of material3's SurfaceKt in compiled shape: a is Surface(modifier, shape, color, contentColor,
 * tonalElevation, shadowElevation, border, content); defaults bits 0 to 6 leave those to Surface's own.
 */
object D1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        val surfaceColor = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else packedColor(color)
        Surface(
            modifier = if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
            shape = if (isDefault(defaults, 1) || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (isDefault(defaults, 3)) contentColorFor(surfaceColor) else packedColor(contentColor),
            tonalElevation = if (isDefault(defaults, 4)) 0.dp else tonalElevation.dp,
            shadowElevation = if (isDefault(defaults, 5)) 0.dp else shadowElevation.dp,
            border = if (isDefault(defaults, 6)) null else border,
            content = content as @Composable () -> Unit,
        )
    }
}
