/*
 * Lays out a centred column of title, description and a single button; the caller supplies the
 * button's icon and label and decides what a press does.
 */
package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens

/** A blocking state: title, description and one button that acts on it. */
@Composable
internal fun ErrorSection(title: String, description: String, buttonIcon: Painter, buttonText: String, onButtonPressed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The texts are centred line by line, because the column only centres each text's box and
        // would leave wrapped lines start-aligned.
        Text(title, textAlign = TextAlign.Center)
        Text(description, textAlign = TextAlign.Center)
        Button(onClick = onButtonPressed) {
            // The icon has no content description; the label text beside it is what names the
            // button.
            Icon(buttonIcon, contentDescription = null)
            Text(buttonText)
        }
    }
}
