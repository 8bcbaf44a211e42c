/*
 * Gives callers in this package short text composables. TitleText and CaptionText forward to
 * app.ui.text. StyledTextBase maps integer codes onto Compose's Text: it picks the TextAlign whose
 * hashCode equals textAlign, and with no match the alignment is null, so Text uses its default.
 * Any overflow code other than 2 clips.
 */
package app.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) = app.ui.text.TitleText(text, modifier)

/**
 * A colour of Color.Unspecified lets the text take its colour from the style.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    app.ui.text.CaptionText(text, modifier, color = color)

/**
 * Text in the given style: textAlign and overflow as Compose's values (5 start, 2 ellipsis), at most maxLines lines.
 */
@Composable
fun StyledTextBase(text: String, style: TextStyle, textAlign: Int, color: Color, maxLines: Int, overflow: Int, modifier: Modifier = Modifier) =
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = TextAlign.values().firstOrNull { it.hashCode() == textAlign },
        maxLines = maxLines,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
    )
