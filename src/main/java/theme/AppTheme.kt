package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's own colours beside Material's: tags, accents, highlights, borders, icons and secondary text. */
data class AppColors(
    val tagBackground: Color,
    val tagContent: Color,
    val accent: Color,
    val highlight: Color,
    val border: Color,
    val icon: Color,
    val textSecondary: Color,
)

private val LightAppColors = AppColors(
    tagBackground = Color(0xFFE3F2FD),
    tagContent = Color(0xFF0D47A1),
    accent = Color(0xFF1E88E5),
    highlight = Color(0xFFFFF8E1),
    border = Color(0xFFBDBDBD),
    icon = Color(0xFF455A64),
    textSecondary = Color(0xFF616161),
)

private val DarkAppColors = AppColors(
    tagBackground = Color(0xFF0D47A1),
    tagContent = Color(0xFFE3F2FD),
    accent = Color(0xFF64B5F6),
    highlight = Color(0xFF5D4037),
    border = Color(0xFF616161),
    icon = Color(0xFFCFD8DC),
    textSecondary = Color(0xFFBDBDBD),
)

val LocalAppColors = staticCompositionLocalOf { LightAppColors }

/** The app theme: its colours, read in composables (colors) or in compiled shape (colors(composer)). */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    /** Provides the light or dark app colours to [content] (compiled shape: the composer passed in). */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNUSED_PARAMETER")
    fun ProvideExtendedColors(darkTheme: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(LocalAppColors provides if (darkTheme) DarkAppColors else LightAppColors))
        content.invoke(composer, 0)
        composer.endProviders()
    }
}

/** The lightbox window's theme: the same app colours around its content. */
object ScannerTheme {
    fun wrap(darkTheme: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.ProvideExtendedColors(darkTheme, content, composer, changed)
}
