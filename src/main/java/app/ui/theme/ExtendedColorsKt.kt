package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Neither local has a default, so reading one outside a matching provider throws.
 */
private val LocalLightExtendedColors =
    staticCompositionLocalOf<ExtendedColors> {
        error("Light ExtendedColors not provided")
    }

private val LocalDarkExtendedColors =
    staticCompositionLocalOf<ExtendedColors> {
        error("Dark ExtendedColors not provided")
    }

@Composable
fun ProvideExtendedColors(
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (isDark) darkExtendedColors else lightExtendedColors
    // Both locals are provided with the palette for isDark. colors.material feeds MaterialTheme, so both
    // palettes come from one set.
    CompositionLocalProvider(
        LocalDarkExtendedColors provides colors,
        LocalLightExtendedColors provides colors,
        content = { MaterialTheme(colorScheme = colors.material, content = content) }
    )
}

/**
 * Chooses the local by the system dark setting, not by the isDark given to the provider.
 */
val MaterialTheme.extendedColors: ExtendedColors
    @Composable
    get() =
        if (isSystemInDarkTheme()) LocalDarkExtendedColors.current
        else LocalLightExtendedColors.current

/** The palette for the system's dark setting, readable without a provider around the caller. */
@Composable
fun currentExtendedColors(): ExtendedColors = if (isSystemInDarkTheme()) darkExtendedColors else lightExtendedColors

/** The same palette read as a property. */
val currentExtendedColors: ExtendedColors
    @Composable get() = currentExtendedColors()

/** currentExtendedColors in compiled shape. */
fun currentExtendedColors(composer: Composer?): ExtendedColors =
    app.compose.invokeComposable(composer) { currentExtendedColors() }

/** The extended colours as Java and compiled-shape code read them: each colour packed in a Long (Color.value). */
object ExtendedColorsKt {
    class Packed(colors: ExtendedColors) {
        @JvmField val iconTint: Long = colors.iconTint.value.toLong()
        @JvmField val secondaryText: Long = colors.secondaryText.value.toLong()
        @JvmField val muted: Long = colors.secondaryText.value.toLong()
    }

    @JvmStatic
    fun currentExtendedColors(composer: Composer?): Packed = Packed(app.ui.theme.currentExtendedColors(composer))

    @JvmStatic
    fun extendedColors(composer: Composer?): Packed = currentExtendedColors(composer)
}
