/*
 * Draws a tappable, full-width column of up to three text lines, the title always and the two
 * optional lines in smaller or plainer styles.
 */
package listrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tappable list row: its title, with an optional line above it and one below it. */
@Composable
fun ListRow(
    title: String,
    overline: String?,
    subtitle: String?,
    modifier: Modifier?,
    onClick: () -> Unit,
) {
    // A null modifier falls back to the plain Modifier, and the padding after clickable stays
    // inside the tap area.
    Column((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Only null hides a line; an empty string still draws an empty Text, here and for the
        // subtitle.
        if (overline != null) Text(overline, style = MaterialTheme.typography.labelSmall)
        Text(title, style = MaterialTheme.typography.titleSmall)
        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}
