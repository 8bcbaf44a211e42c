/*
 * Every Composer-taking overload runs its body through invokeComposable and unpacks Long colours
 * and font sizes. Each mask index it checks is that parameter's position in its list, counting
 * text as 0: for example, colour is 3 in BodyText and 2 in TitleText. A parameter marked omitted
 * is replaced by a fallback (Unspecified, a theme colour or true) instead of being read. The
 * changed argument is accepted for the call shape and not read here.
 */
package app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor
import app.compose.packedTextUnit

/**
 * The merged helpers the shrinker gathered under this name: argument checks, and the app's text composables in
 * source shape and in compiled shape (colours and font sizes packed as Longs, maxLines 0 meaning no limit, a
 * defaults mask per call). Title levels: 0 large, 1 medium, 2 small.
 */
object ReceiveRoutes {
    /**
     * Returns value when it is non-null; otherwise throws NullPointerException carrying message.
     */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /**
     * Throws IllegalArgumentException with message when condition is false; the message comes
     * before the condition.
     */
    @JvmStatic
    fun requireCondition(message: String, condition: Boolean) = require(condition) { message }

    /**
     * When isDefault reports the colour at index as omitted, the result is Color.Unspecified, so
     * Text takes the style's colour; otherwise the packed Long is unpacked.
     */
    private fun color(value: Long, defaults: Int, index: Int): Color =
        if (isDefault(defaults, index)) Color.Unspecified else packedColor(value)

    /**
     * Negative counts are unbounded too: -1 becomes Int.MAX_VALUE, while 3 stays 3.
     */
    private fun lines(maxLines: Int) = if (maxLines > 0) maxLines else Int.MAX_VALUE

    @Composable
    fun BodyText(text: String, modifier: Modifier = Modifier) = app.ui.text.BodyText(text, modifier)

    /**
     * Unlike its neighbours, this renders Text directly in titleSmall instead of forwarding to
     * app.ui.text.
     */
    @Composable
    fun SubtitleText(text: String, modifier: Modifier = Modifier) =
        Text(text, modifier, style = MaterialTheme.typography.titleSmall)

    @Composable
    fun MetaText(text: String, modifier: Modifier = Modifier) = app.ui.text.MetaText(text, modifier)

    /**
     * maxLines is handed on unchanged, not through lines. softWrap falls back to true when mask
     * index 4 marks it omitted.
     */
    @JvmStatic
    @JvmName("BodyText")
    fun BodyText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, softWrap: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        app.ui.text.BodyText(text, modifier ?: Modifier, maxLines, textAlign, color(color, defaults, 3), softWrap = if (isDefault(defaults, 4)) true else softWrap)
    }

    @JvmStatic
    @JvmName("CaptionText")
    fun CaptionText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, softWrap: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // A minLines of 0 or less becomes 1, and maxLines goes through lines. The text always
        // ellipsizes in bodySmall.
        Text(
            text, modifier ?: Modifier, color(color, defaults, 3), textAlign = textAlign, softWrap = if (isDefault(defaults, 5)) true else softWrap,
            maxLines = lines(maxLines), minLines = if (minLines > 0) minLines else 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    @JvmStatic
    @JvmName("MetaText")
    fun MetaText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // An omitted colour gives onSurfaceVariant rather than Unspecified, so meta text is muted
        // unless a colour is passed.
        Text(
            text, modifier ?: Modifier,
            if (isDefault(defaults, 3)) MaterialTheme.colorScheme.onSurfaceVariant else packedColor(color),
            textAlign = textAlign, maxLines = lines(maxLines), overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall,
        )
    }

    /** Secondary text in the muted colour unless a colour is given. */
    @JvmStatic
    fun MutedText(text: String, maxLines: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            // With no mask, a packed colour of exactly 0L selects onSurfaceVariant; any other
            // value is unpacked as given.
            Text(
                text, modifier ?: Modifier, if (color == 0L) MaterialTheme.colorScheme.onSurfaceVariant else packedColor(color),
                maxLines = lines(maxLines), overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium,
            )
        }

    @JvmStatic
    fun ValueText(
        text: String, softWrap: Boolean, color: Long, modifier: Modifier?, style: TextStyle?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // softWrap is used as passed, and a null style falls back to bodyMedium; only the colour
        // is checked against the mask.
        Text(text, modifier ?: Modifier, color(color, defaults, 2), softWrap = softWrap, style = style ?: MaterialTheme.typography.bodyMedium)
    }

    @JvmStatic
    @JvmName("StyledText")
    fun StyledText(
        text: AnnotatedString, maxLines: Int, textAlign: TextAlign?, color: Long, softWrap: Boolean, modifier: Modifier?, composer: Composer?, changed: Int,
    ) = invokeComposable(composer) {
        // With no mask, the packed colour is always unpacked and never replaced by Unspecified.
        Text(text, modifier ?: Modifier, packedColor(color), textAlign = textAlign, softWrap = softWrap, maxLines = lines(maxLines), overflow = TextOverflow.Ellipsis)
    }

    /** Text in [style]: textAlign and overflow as Compose's values (5 start, 2 ellipsis), at most maxLines lines. */
    @JvmStatic
    fun StyledTextBase(
        text: String, style: TextStyle, textAlign: Int, color: Long, maxLines: Int, overflow: Int, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        StyledTextBase(text, style, textAlign, color(color, defaults, 3), lines(maxLines), overflow, modifier ?: Modifier)
    }

    @JvmStatic
    fun TextWithStyle(
        text: AnnotatedString, style: TextStyle, maxLines: Int, color: Long, overflow: Int, modifier: Modifier?, composer: Composer?, changed: Int,
    ) = invokeComposable(composer) {
        // An overflow of 2 ellipsizes and anything else clips; the colour is unpacked without a
        // mask check.
        Text(
            text, modifier ?: Modifier, packedColor(color), maxLines = lines(maxLines),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip, style = style,
        )
    }

    @JvmStatic
    @JvmName("SectionText")
    fun SectionText(
        text: AnnotatedString, maxLines: Int, textAlign: TextAlign?, fontSize: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // The unpacked fontSize overrides titleSmall's size; the defaults mask is accepted but not
        // consulted.
        Text(
            text, modifier ?: Modifier, textAlign = textAlign, fontSize = packedTextUnit(fontSize), maxLines = lines(maxLines),
            overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall,
        )
    }

    @JvmStatic
    fun HintText(text: String, maxLines: Int, fontSize: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // The colour is fixed to onSurfaceVariant; only the size comes from the caller,
            // unpacked from fontSize.
            Text(
                text, modifier ?: Modifier, MaterialTheme.colorScheme.onSurfaceVariant, fontSize = packedTextUnit(fontSize),
                maxLines = lines(maxLines), overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium,
            )
        }

    @JvmStatic
    fun SmallText(text: String, maxLines: Int, fontSize: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // Like HintText but in bodySmall and in the style's own colour.
            Text(
                text, modifier ?: Modifier, fontSize = packedTextUnit(fontSize), maxLines = lines(maxLines),
                overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall,
            )
        }

    /**
     * Out-of-range levels, for example 5 or -1, fall through to titleSmall.
     */
    @Composable
    private fun levelStyle(level: Int): TextStyle = when (level) {
        0 -> MaterialTheme.typography.titleLarge
        1 -> MaterialTheme.typography.titleMedium
        else -> MaterialTheme.typography.titleSmall
    }

    @JvmStatic
    fun TitleText(text: String, level: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) { Text(text, modifier ?: Modifier, color(color, defaults, 2), style = levelStyle(level)) }

    @JvmStatic
    fun SubtitleText(text: String, level: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // Shifts the level one size smaller: 0 becomes 1 (titleMedium), and 1 becomes 2
            // (titleSmall). A level of 2 or more stays as it is. A negative level such as -1
            // becomes 0 and so gets titleLarge.
            Text(text, modifier ?: Modifier, color(color, defaults, 2), style = levelStyle(if (level < 2) level + 1 else level))
        }

    @JvmStatic
    fun BoldText(text: String, level: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // Same level styles as TitleText, with the weight forced to bold over the style's own.
            Text(text, modifier ?: Modifier, color(color, defaults, 2), fontWeight = FontWeight.Bold, style = levelStyle(level))
        }
}
