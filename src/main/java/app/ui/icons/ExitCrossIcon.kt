package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The cross that closes a banner. */
val ExitCrossIcon: ImageVector
    get() = Icons.Filled.Close
