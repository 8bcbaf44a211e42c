package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's texts under the merged name the inventory rows call them by: the texts of `components`. */
object ReceiveRoutes {
    @Composable
    fun BodyText(text: String, modifier: Modifier = Modifier) = components.BodyText(text, modifier = modifier)

    @Composable
    fun SubtitleText(text: String, modifier: Modifier = Modifier) = components.SubtitleText(text, modifier = modifier)
}
