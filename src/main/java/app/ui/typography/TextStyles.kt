package app.ui.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The app's text styles, read from the Material theme. */
object TextStyles {
    /** The caption style as compiled code reads it outside composition: Material 3's default bodySmall. */
    @JvmField
    val caption: TextStyle = androidx.compose.material3.Typography().bodySmall

    val body: TextStyle
        @Composable get() = MaterialTheme.typography.bodyMedium
}
