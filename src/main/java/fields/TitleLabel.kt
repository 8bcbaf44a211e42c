package fields

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

/**
 * A text field's label slot in compiled shape: [title] in [color] (a packed color), followed by [suffix] when there
 * is one.
 */
class TitleLabel(private val title: String, private val color: Long, private val suffix: String?) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        Row {
            Text(title, color = Color(color.toULong()))
            if (suffix != null) Text(" $suffix", color = Color(color.toULong()))
        }
    }
}
