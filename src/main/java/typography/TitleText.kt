package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A section or row title; [singleLine] keeps it to one line. */
@Composable
fun TitleText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = false,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
) = BodyText(text, if (singleLine) 1 else maxLines, textAlign, color, bold, modifier, style = MaterialTheme.typography.titleMedium)
