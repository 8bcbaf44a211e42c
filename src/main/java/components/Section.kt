/*
 * Renders a full-width, single heading row, inset by the theme's content padding on both sides.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens

/** A section heading: its title with the section's actions at the end of the row. */
@Composable
fun Section(title: String, modifier: Modifier = Modifier, actions: @Composable RowScope.() -> Unit = {}) {
    Row(modifier.fillMaxWidth().padding(horizontal = AppDimens.contentPadding), verticalAlignment = Alignment.CenterVertically) {
        // In a Row, children without a weight are measured first, so the actions keep their size
        // and the title fills what is left, which pushes the actions to the end.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        // The actions run in the RowScope, so they can use weight or align. The default empty
        // lambda leaves just the title.
        actions()
    }
}
