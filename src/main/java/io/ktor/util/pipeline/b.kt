package io.ktor.util.pipeline

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * An empty or signed-out state (an app composable the shrinker put here): an image, a title, a message and,
 * when [onPrimaryButtonClicked] is given, a button titled [primaryButtonTitle].
 */
@Composable
fun b(
    title: String,
    message: String,
    imagePainter: Painter,
    primaryButtonTitle: String,
    onPrimaryButtonClicked: (() -> Unit)?,
) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = imagePainter, contentDescription = null)
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        if (onPrimaryButtonClicked != null) {
            Button(onClick = onPrimaryButtonClicked) { Text(primaryButtonTitle) }
        }
    }
}
