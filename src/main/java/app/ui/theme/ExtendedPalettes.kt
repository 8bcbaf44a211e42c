/*
 * Two ExtendedColors sets, light and dark, each pairing Material 3's default color scheme with
 * extra named colors.
 */
package app.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The light and dark palettes that ProvideExtendedColors hands out. */
val lightExtendedColors = ExtendedColors(
    material = lightColorScheme(),
    framing = Color(0xFFE0E0E0),
    supplementary = Color(0xFF5C6BC0),
    goHighlight = Color(0xFFFFF59D),
    success = Color(0xFF2E7D32),
    disabled = Color(0xFFBDBDBD),
    keyline = Color(0xFFD6D6D6),
)

/**
 * Gives the same parameters as lightExtendedColors, so a new ExtendedColors field needs a value in
 * both sets.
 */
val darkExtendedColors = ExtendedColors(
    material = darkColorScheme(),
    framing = Color(0xFF424242),
    supplementary = Color(0xFF9FA8DA),
    goHighlight = Color(0xFF827717),
    success = Color(0xFF81C784),
    disabled = Color(0xFF616161),
    keyline = Color(0xFF505050),
)
