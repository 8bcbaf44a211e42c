package texts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** A value beside its label in compiled shape: (text, maxLines, textAlign, color, bold, modifier). */
fun valueText(
    text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
    composer: Composer?, changed: Int, defaults: Int,
) = Texts.BodyText(text, maxLines, textAlign, color, bold, modifier, composer, changed, defaults)
