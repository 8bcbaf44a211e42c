package org.slf4j.helpers

import androidx.compose.runtime.Composable

/** The same error dialog as [e] under its other shrunk name. */
@Composable
fun g(title: String, heading: String, message: String, onDismiss: () -> Unit) = e(title, heading, message, onDismiss)
