package ui

import androidx.compose.runtime.Composable

/** A field label (typography.LabelText), under the package the lightbox's detail rows import it from. */
@Composable
fun LabelText(text: String) = typography.LabelText(text)
