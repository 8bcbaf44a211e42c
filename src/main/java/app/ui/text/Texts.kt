/*
 * Maps the app's text levels onto Material 3 typography through the private StyledText, which
 * turns a maxLines of 0 into no limit and always ellipsizes overflow. The composable wrappers fix
 * a style and sometimes the weight or colour. AppTexts and Texts offer the same levels in compiled
 * shape for callers that pass the composer by hand: a packed Long colour, a nullable modifier,
 * then composer, changed and defaults. Each such entry runs its body through invokeComposable,
 * uses Color.Unspecified when isDefault reports the colour's argument position as defaulted and
 * packedColor otherwise, and treats a null modifier as Modifier.
 */
package app.ui.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/** The app's text styles. maxLines 0 means no limit; an unspecified colour takes the style's. */
@Composable
private fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    maxLines: Int,
    textAlign: TextAlign?,
    color: Color,
    bold: Boolean,
    softWrap: Boolean = true,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = if (bold) FontWeight.Bold else null,
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    softWrap = softWrap,
    maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
    style = style,
)

/**
 * Body level: bodyMedium, normal weight unless bold is set, no line limit by default.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 0,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = false,
    softWrap: Boolean = true,
) = StyledText(text, MaterialTheme.typography.bodyMedium, modifier, maxLines, textAlign, color, bold, softWrap)

/**
 * Caption level: bodySmall with the same defaults as BodyText.
 */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 0,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    bold: Boolean = false,
    softWrap: Boolean = true,
) = StyledText(text, MaterialTheme.typography.bodySmall, modifier, maxLines, textAlign, color, bold, softWrap)

/**
 * Title level: titleMedium, never bold, always soft-wrapped; only the line limit, alignment and
 * colour can change.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 0,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
) = StyledText(text, MaterialTheme.typography.titleMedium, modifier, maxLines, textAlign, color, false)

/**
 * Bold body text with no line limit, no alignment and the style's own colour.
 */
@Composable
fun BoldText(text: String, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.bodyMedium, modifier, 0, null, Color.Unspecified, true)

/** Secondary details such as who entered a record. */
@Composable
fun MetaText(text: String, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.labelSmall, modifier, 0, null, MaterialTheme.colorScheme.onSurfaceVariant, false)

/**
 * Label level: labelLarge in the style's colour, unbounded lines.
 */
@Composable
fun labelText(text: String, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.labelLarge, modifier, 0, null, Color.Unspecified, false)

/**
 * Section heading: titleSmall, always bold.
 */
@Composable
fun sectionTitle(text: String, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.titleSmall, modifier, 0, null, Color.Unspecified, true)

/** A field's validation message, in the error colour. */
@Composable
fun validationText(text: String, modifier: Modifier = Modifier) =
    StyledText(text, MaterialTheme.typography.bodySmall, modifier, 0, null, MaterialTheme.colorScheme.error, false)

/** CaptionText in compiled shape: (text, maxLines, textAlign, color, minLines, bold, modifier). */
fun CaptionText(
    text: String, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?,
    composer: Composer?, changed: Int, defaults: Int,
) = invokeComposable(composer) {
    // The positional arguments resolve to the composable CaptionText, since its second parameter
    // is a Modifier; the colour is argument 3, so isDefault(defaults, 3) decides whether the Long
    // is read at all.
    CaptionText(text, modifier ?: Modifier, maxLines, textAlign, if (isDefault(defaults, 3)) Color.Unspecified else packedColor(color), bold)
}

/** The text styles as compiled-shape code calls them. */
object AppTexts {
    /**
     * Delegates to the top-level compiled-shape CaptionText, so both entries take the same
     * arguments and behave alike.
     */
    @JvmStatic
    fun captionText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = CaptionText(text, maxLines, textAlign, color, minLines, bold, modifier, composer, changed, defaults)

    /**
     * Compiled-shape body text; unlike Texts.BodyText it goes straight to the composable BodyText.
     */
    @JvmStatic
    fun bodyText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // The colour is the fourth argument (index 3), so defaults is checked at position 3.
        BodyText(text, modifier ?: Modifier, maxLines, textAlign, if (isDefault(defaults, 3)) Color.Unspecified else packedColor(color), bold)
    }

    /**
     * Takes no alignment or weight; the title is never bold.
     */
    @JvmStatic
    fun titleText(text: String, maxLines: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // Here the colour is the third argument, so position 2 of defaults is checked.
            TitleText(text, modifier ?: Modifier, maxLines, null, if (isDefault(defaults, 2)) Color.Unspecified else packedColor(color))
        }

    /** A value line: bold when asked, in the given colour. */
    @JvmStatic
    fun valueText(text: String, bold: Boolean, color: Long, textAlign: TextAlign?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // maxLines is fixed at 0, so a value line wraps without limit; the colour is argument
            // 2.
            BodyText(text, modifier ?: Modifier, 0, textAlign, if (isDefault(defaults, 2)) Color.Unspecified else packedColor(color), bold)
        }
}

/**
 * Compiled-shape text entries, several of them alternate names that forward unchanged to one
 * another or to styled.
 */
object Texts {
    /** Text in a given style as compiled-shape rows call it: text, style, textAlign (its int value), colour, maxLines, overflow (its int value), modifier. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun styledText(
        text: String, style: TextStyle, textAlign: Int, color: Long, maxLines: Int, overflow: Int, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // Calls Material's Text directly, bypassing StyledText, so overflow here comes from the
        // overflow code rather than always being Ellipsis.
        androidx.compose.material3.Text(
            text,
            modifier ?: Modifier,
            color = if (isDefault(defaults, 3)) Color.Unspecified else packedColor(color),
            textAlign = TextAlign.values().getOrNull(textAlign - 1),
            overflow = when (overflow) {
                // An overflow code of 2 is Ellipsis and 3 is Visible; any other value, 0 and 1
                // included, falls to Clip.
                2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
                // For example, overflow 3 with maxLines 1 lets the single line draw past its
                // bounds instead of cutting it off.
                3 -> androidx.compose.ui.text.style.TextOverflow.Visible
                else -> androidx.compose.ui.text.style.TextOverflow.Clip
            },
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = style,
        )
    }

    /**
     * Not bold, and colour at position 3; it resolves to the top-level composable BodyText because
     * the member overloads don't fit these arguments.
     */
    @JvmStatic
    fun bodyText(text: String, maxLines: Int, textAlign: TextAlign?, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // BodyText's bold parameter is left at its default, so this entry never renders bold.
            BodyText(text, modifier ?: Modifier, maxLines, textAlign, if (isDefault(defaults, 3)) Color.Unspecified else packedColor(color))
        }

    /**
     * Same style as the top-level labelText, but the line limit, alignment, colour and weight come
     * from the caller.
     */
    @JvmStatic
    fun labelText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // A maxLines of 0 still means no limit, because StyledText maps it to Int.MAX_VALUE.
        StyledText(text, MaterialTheme.typography.labelLarge, modifier ?: Modifier, maxLines, textAlign, if (isDefault(defaults, 3)) Color.Unspecified else packedColor(color), bold)
    }

    /* The text levels as compiled-shape screens call them, by argument shape:
       (text, maxLines, textAlign, color, bold, modifier, …) for body text;
       (text, maxLines, textAlign, color, minLines, bold, modifier, …) for headings, titles, captions and labels;
       (text, bold, color, textAlign, modifier, …) for titles and labels; (text, maxLines, textAlign, color, modifier, …)
       for captions; (text, maxLines, color, modifier, …) for section headers and headlines.
       maxLines 0 means no limit; a defaulted colour takes the style's. */
    private fun styled(
        style: @Composable () -> TextStyle, text: String?, maxLines: Int, textAlign: TextAlign?, color: Long,
        colorDefault: Boolean, bold: Boolean, modifier: Modifier?, composer: Composer?,
    ) = invokeComposable(composer) {
        // The style lambda is called inside the composable block because MaterialTheme.typography
        // can be read only during composition; a null text renders as an empty string.
        StyledText(text.orEmpty(), style(), modifier ?: Modifier, maxLines, textAlign, if (colorDefault) Color.Unspecified else packedColor(color), bold)
    }

    /**
     * Each style is a composable lambda rather than a TextStyle value, so the theme is read only
     * when the text is composed.
     */
    private val bodyStyle: @Composable () -> TextStyle = { MaterialTheme.typography.bodyMedium }
    private val captionStyle: @Composable () -> TextStyle = { MaterialTheme.typography.bodySmall }
    private val titleStyle: @Composable () -> TextStyle = { MaterialTheme.typography.titleMedium }
    private val labelStyle: @Composable () -> TextStyle = { MaterialTheme.typography.labelLarge }
    private val headlineStyle: @Composable () -> TextStyle = { MaterialTheme.typography.headlineSmall }
    private val sectionStyle: @Composable () -> TextStyle = { MaterialTheme.typography.titleSmall }

    /**
     * Resolves to the top-level BodyText with a default modifier; emptyState's hints use it.
     */
    @Composable
    fun BodyText(text: String) = BodyText(text, Modifier)

    /**
     * Every body-text name with this argument shape ends here; the colour is argument 3.
     */
    @JvmStatic
    fun BodyText(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(bodyStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), bold, modifier, composer)

    /**
     * An alternate name for BodyText with identical arguments.
     */
    @JvmStatic
    fun Body(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        BodyText(text, maxLines, textAlign, color, bold, modifier, composer, changed, defaults)

    /**
     * Another alternate name for BodyText.
     */
    @JvmStatic
    fun body(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        BodyText(text, maxLines, textAlign, color, bold, modifier, composer, changed, defaults)

    /**
     * headlineSmall; minLines is accepted for the argument shape but is not passed to styled.
     */
    @JvmStatic
    fun HeadingText(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(headlineStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), bold, modifier, composer)

    /**
     * An alternate name for HeadingText.
     */
    @JvmStatic
    fun headline(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        HeadingText(text, maxLines, textAlign, color, minLines, bold, modifier, composer, changed, defaults)

    /**
     * The heading-shaped title entry: titleMedium, bold only when asked.
     */
    @JvmStatic
    fun TitleText(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(titleStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), bold, modifier, composer)

    /**
     * Caption in the heading argument shape.
     */
    @JvmStatic
    fun CaptionText(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(captionStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), bold, modifier, composer)

    /**
     * Label in the heading argument shape, labelLarge.
     */
    @JvmStatic
    fun LabelText(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(labelStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), bold, modifier, composer)

    /**
     * The short shape (text, bold, colour, alignment) has no line limit, so 0 is passed, and the
     * colour sits at position 2.
     */
    @JvmStatic
    fun TitleText(text: String?, bold: Boolean, color: Long, textAlign: TextAlign?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(titleStyle, text, 0, textAlign, color, isDefault(defaults, 2), bold, modifier, composer)

    /**
     * An alternate name for the short-shape TitleText.
     */
    @JvmStatic
    fun title(text: String?, bold: Boolean, color: Long, textAlign: TextAlign?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        TitleText(text, bold, color, textAlign, modifier, composer, changed, defaults)

    /**
     * labelLarge in the short shape; the line limit is fixed at 0.
     */
    @JvmStatic
    fun Label(text: String?, bold: Boolean, color: Long, textAlign: TextAlign?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(labelStyle, text, 0, textAlign, color, isDefault(defaults, 2), bold, modifier, composer)

    /**
     * The caption shape without a bold flag, so it is never bold; the colour is at position 3.
     */
    @JvmStatic
    fun CaptionText(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(captionStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), false, modifier, composer)

    /**
     * Label in the caption shape, never bold.
     */
    @JvmStatic
    fun label(text: String?, maxLines: Int, textAlign: TextAlign?, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(labelStyle, text, maxLines, textAlign, color, isDefault(defaults, 3), false, modifier, composer)

    /**
     * Always bold and never aligned; the colour is the third argument, so position 2 of defaults
     * is checked.
     */
    @JvmStatic
    fun SectionHeader(text: String?, maxLines: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(sectionStyle, text, maxLines, null, color, isDefault(defaults, 2), true, modifier, composer)

    /**
     * headlineSmall in the section-header shape, never bold.
     */
    @JvmStatic
    fun HeadlineText(text: String?, maxLines: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        styled(headlineStyle, text, maxLines, null, color, isDefault(defaults, 2), false, modifier, composer)

    /** An empty state: a title over two hints, each an icon beside its text. */
    @JvmStatic
    fun emptyState(title: String, firstIcon: Painter, firstHint: String, secondIcon: Painter, secondHint: String, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            // 16dp of padding all round and 12dp between the title and each hint row.
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Resolves to the top-level composable TitleText, because the member TitleText
                // overloads need more arguments.
                TitleText(title)
                // The two hints are always drawn in the order given, the first above the second.
                for ((icon, hint) in listOf(firstIcon to firstHint, secondIcon to secondHint)) {
                    // Centres each icon on its text's line and keeps 8dp between them.
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A null content description leaves the icon out of accessibility
                        // announcements; the hint beside it carries the meaning.
                        Icon(icon, contentDescription = null)
                        // The one-argument member BodyText, which forwards with a default
                        // modifier.
                        BodyText(hint)
                    }
                }
            }
        }
}
