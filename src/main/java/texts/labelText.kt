package texts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** A label in compiled shape: (text, maxLines, textAlign, color, minLines, bold, modifier). */
fun labelText(
    text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?,
    composer: Composer?, changed: Int, defaults: Int,
) = Texts.LabelText(text, maxLines, textAlign, color, minLines, bold, modifier, composer, changed, defaults)
