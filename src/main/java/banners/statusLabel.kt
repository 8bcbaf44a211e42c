/*
 * Draws a small pill of text in the secondary container colours, taking arguments in
 * compiled-shape order.
 */
package banners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** A status label (a filter or a transfer's state) on a tinted background, in compiled shape. */
@Suppress("UNUSED_PARAMETER")
fun statusLabel(text: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
    invokeComposable(composer) {
        // The caller's modifier comes first, so any size or spacing it sets applies outside the
        // tint. The rounded 4 dp background is drawn before the padding, so the tint also covers
        // the 8 dp by 2 dp inset around the text.
        Text(
            text,
            (modifier ?: Modifier)
                .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.labelMedium,
        )
    }
