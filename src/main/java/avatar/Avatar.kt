/*
 * Draws a circular initials badge, which UserItem shows beside each user.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A round badge with the initials of [name] (up to two words). */
@Composable
fun Avatar(name: String) {
    // Splitting on single spaces leaves empty pieces where spaces repeat, and the blank filter
    // drops them, so "north  west shop" gives "NW"; an empty or all-blank name gives an empty
    // badge.
    val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
    // A fixed 40 dp circle in the primary container colour, with its text centred.
    Box(
        Modifier.size(40.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(initials, color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.titleSmall)
    }
}
