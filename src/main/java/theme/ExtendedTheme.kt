package theme

import androidx.compose.runtime.Composable
import app.ui.theme.ExtendedColors
import app.ui.theme.currentExtendedColors

/** The app's extended colours under the name the shared components read them by (one palette: app.ui.theme). */
object ExtendedTheme {
    val colors: ExtendedColors
        @Composable get() = currentExtendedColors()
}
