/*
 * Builds button content with a label and, while showIcon is true, a 20 dp circular progress
 * indicator after a spacing gap. The label colour depends on both flags. The builder returns a
 * RowScope lambda, and the composable extension invokes it on the current row, so both entry
 * points render identically.
 */
package app.ui.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors

/** Outlined button content: the label, followed by a small progress indicator while [showIcon] is set. */
fun outlinedTextButtonContent(
    label: String,
    highlighted: Boolean,
    showIcon: Boolean,
): @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            color = if (highlighted && !showIcon) {
                MaterialTheme.colorScheme.secondary
            } else {
                currentExtendedColors().content
            },
            style = MaterialTheme.typography.labelLarge.copy(
                textDecoration = MaterialTheme.typography.labelLarge.textDecoration,
            ),
        )
        if (showIcon) {
            // The spacer is added only together with the indicator, so without it the row holds
            // the label alone.
            Spacer(modifier = Modifier.width(AppDimens.spacing))
            // The indicator uses the extended content colour with a 2 dp stroke, the same colour
            // as the label has whenever the indicator is shown.
            CircularProgressIndicator(
                color = currentExtendedColors().content,
                strokeWidth = 2.dp,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}

/** The same content drawn in place, inside a button's row. */
@Composable
fun RowScope.OutlinedTextButtonContent(label: String, highlighted: Boolean, showIcon: Boolean) =
    outlinedTextButtonContent(label, highlighted, showIcon)(this)
