package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault

/** Section headers that say how many items follow. */
object Indicators {
    /**
     * [title] with [count] in a badge beside it when above zero, in [color] (a packed Color). Compiled shape
     * (title, count, color, modifier, composer, changed, defaults): defaults bit 2 leaves the count at 0 (the title
     * alone), bit 4 the colour at the content colour.
     */
    @JvmStatic
    fun ItemCountIndicator(
        title: String,
        count: Int,
        color: Long,
        modifier: Modifier?,
        composer: Composer?,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        val shown = if (isDefault(defaults, 1)) 0 else count
        val textColor = if (isDefault(defaults, 2)) Color.Unspecified else Color(color.toULong())
        Row(
            modifier ?: Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = textColor)
            if (shown > 0) {
                Badge { Text(shown.toString()) }
            }
        }
    }
}
