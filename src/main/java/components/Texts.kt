package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The design system's text levels here are typography's body text in another style. */
@Composable
private fun StyledText(text: String, style: TextStyle, maxLines: Int, textAlign: TextAlign?, color: Color, bold: Boolean, modifier: Modifier) =
    typography.BodyText(text, maxLines, textAlign, color, bold, modifier, style = style)

/** Body copy of the design system. */
@Composable
fun BodyText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = false,
    modifier: Modifier = Modifier,
) = StyledText(text, MaterialTheme.typography.bodyMedium, maxLines, textAlign, color, bold, modifier)

/** Small secondary text under a value. */
@Composable
fun CaptionText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = false,
    modifier: Modifier = Modifier,
) = StyledText(text, MaterialTheme.typography.bodySmall, maxLines, textAlign, color, bold, modifier)

/** A section or row title. */
@Composable
fun TitleText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    minLines: Int = 1,
    bold: Boolean = false,
    modifier: Modifier = Modifier,
) = StyledText(text, MaterialTheme.typography.titleMedium, maxLines, textAlign, color, bold, modifier)

/** A line under a title. */
@Composable
fun SubtitleText(text: String, textAlign: TextAlign? = null, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.titleSmall, Int.MAX_VALUE, textAlign, Color.Unspecified, false, modifier)

/** The large heading of a result screen. */
@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.headlineSmall, Int.MAX_VALUE, TextAlign.Center, Color.Unspecified, false, modifier)

/** A field or status label; some callers name the text [input]. */
@Composable
fun LabelText(text: String = "", modifier: Modifier = Modifier, input: String? = null) =
    StyledText(input ?: text, MaterialTheme.typography.labelLarge, Int.MAX_VALUE, null, Color.Unspecified, false, modifier)
