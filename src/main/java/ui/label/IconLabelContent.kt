/*
 * Renders either a tinted icon or a title with an optional subtitle from one object; the
 * constructor chosen sets the mode, and invoking the object draws the matching content.
 */
package ui.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import typography.BodyText
import app.ui.theme.AppDimens

class IconLabelContent {
    // 0: tinted icon, 1: title with an optional subtitle
    val mode: Int
    val text: String
    val color: Color
    // The icon in mode 0, the subtitle in mode 1
    val detail: Any?

    constructor(icon: ImageVector, contentDescription: String, tint: Color) {
        this.mode = 0
        this.text = contentDescription
        this.color = tint
        this.detail = icon
    }

    constructor(title: String, color: Color, subtitle: String?) {
        this.mode = 1
        this.text = title
        this.color = color
        this.detail = subtitle
    }

    /**
     * Must be called from a composable; the cast in each branch relies on the detail type that the
     * matching constructor stored.
     */
    @Composable
    operator fun invoke() {
        // Copies detail into a local so the casts below work on one stable value.
        val detail = this.detail
        when (this.mode) {
            0 -> Icon(imageVector = detail as ImageVector, contentDescription = this.text, tint = this.color)
            else -> Row(
                horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
                verticalAlignment = Alignment.Top,
            ) {
                // Title and subtitle share the same color and sit side by side with item spacing,
                // top-aligned.
                BodyText(this@IconLabelContent.text, color = this@IconLabelContent.color)
                val subtitle = detail as String?
                if (subtitle != null) {
                    BodyText(subtitle, color = this@IconLabelContent.color, modifier = Modifier)
                }
            }
        }
    }
}
