package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Body copy of the design system; the other text levels (captions, titles, labels…) are this text in another style.
 * [variant] is the caller's size step, kept for its callers; the style decides the size.
 */
@Composable
fun BodyText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = false,
    modifier: Modifier = Modifier,
    @Suppress("UNUSED_PARAMETER") variant: Int = 0,
    textDecoration: TextDecoration? = null,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = if (bold) FontWeight.Bold else null,
    textDecoration = textDecoration,
    textAlign = textAlign ?: TextAlign.Unspecified,
    overflow = TextOverflow.Ellipsis,
    maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
    style = style,
)
