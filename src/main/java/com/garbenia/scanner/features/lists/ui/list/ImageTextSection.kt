/*
 * Draws a centred empty state that cannot be interacted with: a picture, a title, a description
 * and a hint made of an icon and a label. Unlike ErrorSection, it takes no click callback, so
 * nothing in it can be tapped.
 */
package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens

/** An empty state: picture, title, description and a hint line with its icon. */
@Composable
internal fun ImageTextSection(title: String, icon: Painter, description: String, buttonIcon: Painter, buttonText: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The picture is decorative and has no content description; the title below it carries the
        // meaning.
        Image(icon, contentDescription = null)
        Text(title, textAlign = TextAlign.Center)
        Text(description, textAlign = TextAlign.Center)
        // The hint is a plain Row, not a Button, so despite the parameter names it has no click
        // handling; the icon is centred vertically against the label.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(buttonIcon, contentDescription = null)
            Text(buttonText)
        }
    }
}
