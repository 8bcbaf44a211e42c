/*
 * Draws a text tag in the theme's secondary-container colours, using small label type.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A state shown as a small rounded tag. */
@Composable
fun StatusLabel(text: String, modifier: Modifier = Modifier) {
    // Modifier order matters here. background comes before padding, so the rounded fill also
    // covers the padding. The caller's modifier is applied outside both.
    Text(
        text,
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        modifier = modifier
            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
