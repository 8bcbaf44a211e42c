/*
 * Lays out a product row: whatever leadingContent draws, a 12 dp gap, then a column with the name
 * and, when present, a details line.
 */
package listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A product row: the leading picture, then its name over its details. */
@Composable
fun ProductListItem(
    modifier: Modifier,
    name: String,
    details: String?,
    leadingContent: @Composable () -> Unit = {},
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The default leadingContent draws nothing, so the column starts the row.
        leadingContent()
        Column {
            Text(name, style = MaterialTheme.typography.bodyMedium)
            // Null and empty details both skip the second line.
            if (!details.isNullOrEmpty()) Text(details, style = MaterialTheme.typography.bodySmall)
        }
    }
}
