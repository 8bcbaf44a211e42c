package theme

import androidx.compose.material3.Typography

/** The app's Material typography (the library's defaults). */
object AppTypography {
    @JvmStatic
    val typography: Typography = Typography()
}
