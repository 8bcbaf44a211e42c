/*
 * Draws the dashed "add" row as a composable. It also gives compiled callers an entry point that
 * runs the same composable through invokeComposable with the composer they pass. The whole look is
 * fixed inside the composable, so both entry points render the same row.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** Shared list widgets in compiled shape. */
object UiUtils {
    /** DashedAddButton(onClick) as compiled Kotlin code calls it (Java reaches the composable itself). */
    @JvmStatic
    @JvmName("DashedAddButtonCompiled")
    fun DashedAddButton(onClick: () -> Unit, composer: Composer?, changed: Int) =
        invokeComposable(composer) { DashedAddButton(onClick) }

    /** The "add one more" row at the end of a list: a full-width box with a dashed rounded border and a plus. */
    @JvmStatic
    @Composable
    fun DashedAddButton(onClick: () -> Unit) {
        // MaterialTheme.colorScheme can only be read during composition, so the outline colour is
        // taken here for the draw lambda, which is not composable. It is also used as the icon
        // tint, so the border and the plus match.
        val borderColor = MaterialTheme.colorScheme.outline
        // The clip comes before clickable, so the press indication stays inside the same 8dp
        // rounded corners the border is drawn with.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .drawBehind {
                    // Inside the draw scope, dp converts at the current density: at density 2 the
                    // stroke is 2px and each dash and each gap is 8px.
                    val stroke = 1.dp.toPx()
                    drawRoundRect(
                        color = borderColor,
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        style = Stroke(
                            width = stroke,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())),
                        ),
                    )
                }
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Default.Add, contentDescription = null, tint = borderColor)
        }
    }
}
