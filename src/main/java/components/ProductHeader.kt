package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A product's name over its first image, centred; the image is drawn larger when [expanded] and left out when the
 * product has none.
 */
@Composable
fun ProductHeader(name: String, imageUrl: String?, expanded: Boolean, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (imageUrl != null) {
            coil.compose.AsyncImage(imageUrl, contentDescription = name, modifier = Modifier.size(if (expanded) 160.dp else 80.dp))
        }
        TitleText(name, textAlign = TextAlign.Center)
    }
}
