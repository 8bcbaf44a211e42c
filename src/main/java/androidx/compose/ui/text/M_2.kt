package androidx.compose.ui.text

/**
 * TextStyle.copy in compiled shape (TextStyle.a(style, color, fontSize, fontWeight, fontStyle, letterSpacing,
 * textDecoration, textAlign, lineHeight, …, defaults)): each argument whose defaults bit is clear replaces the style's.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Int, lineHeight: Long,
    p9: Any?, p10: Any?, defaults: Int,
): TextStyle {
    fun given(bit: Int) = (defaults shr bit) and 1 == 0
    return style.copy(
        color = if (given(0)) app.compose.packedColor(color) else style.color,
        fontSize = if (given(1)) app.compose.packedTextUnit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontStyle = if (given(3)) fontStyle else style.fontStyle,
        letterSpacing = if (given(4)) app.compose.packedTextUnit(letterSpacing) else style.letterSpacing,
        textDecoration = if (given(5)) textDecoration else style.textDecoration,
    )
}
