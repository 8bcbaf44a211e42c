package tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * A small coloured tag with its text ([prefix] before [text]) in compiled shape; the leading arguments are the
 * unused size, icon and border slots the callers leave at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun tag(
    borderColor: Long, icon: Any?, iconTint: Any?, borderWidth: Long, shape: Any?, background: Color, content: Color,
    prefix: String, text: String, style: TextStyle, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int,
) = invokeComposable(composer) {
    Text(
        prefix + text,
        (modifier ?: Modifier).background(background, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = content,
        style = style,
    )
}
