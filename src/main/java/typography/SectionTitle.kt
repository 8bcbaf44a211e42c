package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** The title over a group of fields. */
@Composable
fun SectionTitle(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = true,
    modifier: Modifier = Modifier,
) = BodyText(text, maxLines, textAlign, color, bold, modifier, style = MaterialTheme.typography.titleMedium)
