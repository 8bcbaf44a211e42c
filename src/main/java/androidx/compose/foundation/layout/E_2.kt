package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * Compose's FlowRow in compiled shape under its shrunk name: b(modifier, horizontal arrangement, vertical
 * arrangement, overflow, max items per row, max lines, content, composer, changed, defaults); a defaults bit keeps
 * FlowRow's own default for that parameter.
 */
@OptIn(ExperimentalLayoutApi::class)
object E_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        overflow: Any?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        content: Any,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        FlowRow(
            modifier = modifier ?: Modifier,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            maxItemsInEachRow = if (isDefault(defaults, 4)) Int.MAX_VALUE else maxItemsInEachRow,
            maxLines = if (isDefault(defaults, 5)) Int.MAX_VALUE else maxLines,
            overflow = overflow as FlowRowOverflow? ?: FlowRowOverflow.Clip,
            content = app.navigation.uncheckedCast<@Composable FlowRowScope.() -> Unit>(content),
        )
    }
}
