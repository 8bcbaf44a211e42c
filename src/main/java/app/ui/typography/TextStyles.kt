package app.ui.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The app's text styles, read from the Material theme. */
object TextStyles {
    val body: TextStyle
        @Composable get() = MaterialTheme.typography.bodyMedium
}
