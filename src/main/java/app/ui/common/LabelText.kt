package app.ui.common

import androidx.compose.runtime.Composable

/** A field label (typography.LabelText), under the package the sales details import it from. */
@Composable
fun LabelText(text: String) = typography.LabelText(text)
