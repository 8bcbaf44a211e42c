package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A list item's header: its title over a secondary line (an id or code), with [trailingContent] at the end. */
@Composable
fun ListItemHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            TitleText(title)
            if (subtitle != null) CaptionText(subtitle)
        }
        trailingContent?.invoke()
    }
}
