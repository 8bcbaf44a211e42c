package apptheme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * The app theme as compiled-shape code reads it (sales history's content lambdas): the same colours as
 * theme.AppTheme, each packed into the Long that compiled code passes for a Color.
 */
object AppTheme {
    class PackedColors(private val colors: AppColors) {
        val accent: Long get() = pack(colors.accent)
        val highlight: Long get() = pack(colors.highlight)
        val border: Long get() = pack(colors.border)
        val icon: Long get() = pack(colors.icon)
        val textSecondary: Long get() = pack(colors.textSecondary)

        private fun pack(color: Color): Long = color.value.toLong()
    }

    @JvmStatic
    fun colors(composer: Composer): PackedColors = PackedColors(theme.AppTheme.colors(composer))
}
