package colours

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A button's content colour by where the button sits. AppBar: on the top bar, drawn in the primary colour. */
enum class ButtonColours {
    AppBar;

    val contentColor: Color
        @Composable get() = when (this) {
            AppBar -> MaterialTheme.colorScheme.primary
        }
}
