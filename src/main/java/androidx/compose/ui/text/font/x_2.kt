package androidx.compose.ui.text.font

import android.graphics.Typeface

/** Compose's Android typeface-style helper under its shrunk name: c = the Typeface style of a font style and weight. */
object x_2 {
    @JvmStatic
    fun c(style: Int, weight: FontWeight): Int {
        val bold = weight >= FontWeight.W600
        val italic = style == FontStyle.Italic.value
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
