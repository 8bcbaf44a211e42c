/*
 * Lays out one user row: an initials badge from the display name, then a column with the display
 * name over a secondary line.
 */
package avatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A user: the avatar, the display name over the username, and [time] when given. */
@Composable
fun UserItem(displayName: String, username: String, time: String?, modifier: Modifier = Modifier) {
    // Children sit 12 dp apart and are centred vertically, so the badge lines up with the two text
    // lines.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Avatar(displayName)
        Column {
            Text(displayName, style = MaterialTheme.typography.bodyMedium)
            // listOfNotNull drops a null time, leaving just the username; with time "10:30" the
            // line reads "jdoe · 10:30".
            Text(listOfNotNull(username, time).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
        }
    }
}
