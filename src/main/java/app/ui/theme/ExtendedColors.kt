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
) {
    /** The colours of a control's parts, taken from the scheme and the app's keyline. */
    val content: Color get() = material.onSurface
    val iconTint: Color get() = material.onSurfaceVariant
    val tertiary: Color get() = material.tertiary
    val border: Color get() = keyline
    val borderColor: Color get() = keyline
    val secondaryText: Color get() = material.onSurfaceVariant
    val textSecondary: Color get() = material.onSurfaceVariant
    val icon: Color get() = material.onSurfaceVariant
    val accent: Color get() = material.primary
    val chipColor: Color get() = material.secondaryContainer
    val inactiveBackground: Color get() = material.surfaceVariant
    val info: Color get() = material.primary
    val warning: Color get() = material.tertiary
}
