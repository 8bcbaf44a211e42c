package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Custom extended colors class holding the material color scheme together with
 * additional app-specific colors.
 */
data class ExtendedColors(
    val material: ColorScheme,
    val framing: Color,
    val supplementary: Color,
    val goHighlight: Color,
    val success: Color,
    val disabled: Color,
    val keyline: Color
)
