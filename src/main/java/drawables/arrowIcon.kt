package drawables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The design system's arrow (it points back; callers turn it to point forward). */
val arrowIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
