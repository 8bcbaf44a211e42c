/*
 * Lays out a centred error panel: picture, title, message and one action button stacked in a
 * full-width column. The caller supplies every string and the painter, so the layout fits any
 * error, and its only behaviour is passing onClick to the button.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens

/** A full-width message with its picture and one button. */
@Composable
internal fun ErrorMessage(title: String, message: String, icon: Painter, buttonText: String, onClick: () -> Unit) {
    // Medium padding around the column and medium spacing between its children keep the four
    // pieces evenly apart.
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the picture as decorative, so screen readers skip it
        // and the title and message carry the meaning.
        Image(icon, contentDescription = null)
        Text(title, textAlign = TextAlign.Center)
        Text(message, textAlign = TextAlign.Center)
        Button(onClick = onClick) { Text(buttonText) }
    }
}
