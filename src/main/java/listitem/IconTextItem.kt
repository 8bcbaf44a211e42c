package listitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.ListDivider

/**
 * The catalog import rows: the image and name row of [components.IconTextItem] with [subText] under the name,
 * [rightContent] or [trailingIcon] after it, and a divider under the row when [showDivider] is on.
 */
@Composable
fun IconTextItem(
    modifier: Modifier = Modifier,
    text: String,
    imageUrl: String?,
    showDivider: Boolean = true,
    isClickable: Boolean = false,
    subText: (@Composable () -> Unit)? = null,
    rightContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            components.IconTextItem(Modifier.weight(1f), text = text, imageUrl = imageUrl, content = subText)
            rightContent?.invoke(this)
            trailingIcon?.invoke()
        }
        if (showDivider) ListDivider()
    }
}
