package app.ui.common

import androidx.compose.ui.graphics.vector.ImageVector

/** One action button of an AppBar. */
data class AppBarAction(val imageVector: ImageVector, val contentDescription: String, val onAction: () -> Unit)
