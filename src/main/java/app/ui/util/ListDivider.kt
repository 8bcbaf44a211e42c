package app.ui.util

import androidx.compose.runtime.Composable

/** The full-width list divider (app.ui.components.ListDivider), under the package the sales details import it from. */
@Composable
fun ListDivider() = app.ui.components.ListDivider()
