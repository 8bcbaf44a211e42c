package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** Titles and body text in compiled shape, as the merged screens call them (one set: app.ui.text.Texts). */
object TextMaker {
    /** A title line: (text, maxLines, textAlign, color, minLines, bold, modifier). */
    @JvmStatic
    fun TextWithStyle(
        text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = Texts.TitleText(text, maxLines, textAlign, color, minLines, bold, modifier, composer, changed, defaults)

    /** Body text: (text, maxLines, textAlign, color, bold, modifier). */
    @JvmStatic
    fun BodyText(
        text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = Texts.BodyText(text, maxLines, textAlign, color, bold, modifier, composer, changed, defaults)
}
