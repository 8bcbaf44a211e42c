/*
 * Draws material3 Text from compiled-shape Java calls: b takes a String and c an AnnotatedString.
 * Both unpack Long-encoded colour and text-unit values, and an Int overflow, before the call.
 * Colour, overflow, softWrap, maxLines and minLines consult the defaults mask; the other arguments
 * fall back only on null.
 */
package androidx.compose.material3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor
import app.compose.packedTextOverflow
import app.compose.packedTextUnit

/** Shrunk name of material3's TextKt: b is Text(String, …), c Text(AnnotatedString, …), in compiled shape. */
object Q1_2 {
    /**
     * Bits follow the argument order: 2 colour, 11 overflow, 12 softWrap, 13 maxLines, 14
     * minLines. Bits 1 and 16 are not read, so only a null modifier or null style selects their
     * defaults.
     */
    @JvmStatic
    @JvmName("b") // callable from Java under its shrunk name (value-class parameters would mangle it)
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer?, changed: Int, changed1: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // A null text is drawn as the empty string. fontSize, letterSpacing and lineHeight pass
        // through packedTextUnit whatever the mask says, and a null onTextLayout is handed on as
        // null. For example, defaults 0x2004 (bits 2 and 13) gives Color.Unspecified and maxLines
        // Int.MAX_VALUE.
        Text(
            text = text.orEmpty(),
            modifier = modifier ?: Modifier,
            color = if (isDefault(defaults, 2)) androidx.compose.ui.graphics.Color.Unspecified else packedColor(color),
            fontSize = packedTextUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = packedTextUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = packedTextUnit(lineHeight),
            overflow = if (isDefault(defaults, 11)) androidx.compose.ui.text.style.TextOverflow.Clip else packedTextOverflow(overflow),
            softWrap = if (isDefault(defaults, 12)) true else softWrap,
            maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(defaults, 14)) 1 else minLines,
            onTextLayout = onTextLayout,
            style = style ?: LocalTextStyle.current,
        )
    }

    /**
     * Same bit layout as b through bit 14. inlineContent sits at 15, followed by onTextLayout and
     * style, and these three again fall back only on null.
     */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // The text parameter is non-null here. A null inlineContent becomes an empty map and a
        // null onTextLayout an empty callback, because this Text overload takes both as non-null
        // values.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (isDefault(defaults, 2)) androidx.compose.ui.graphics.Color.Unspecified else packedColor(color),
            fontSize = packedTextUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = packedTextUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = packedTextUnit(lineHeight),
            overflow = if (isDefault(defaults, 11)) androidx.compose.ui.text.style.TextOverflow.Clip else packedTextOverflow(overflow),
            softWrap = if (isDefault(defaults, 12)) true else softWrap,
            maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(defaults, 14)) 1 else minLines,
            inlineContent = inlineContent ?: emptyMap(),
            onTextLayout = onTextLayout ?: {},
            style = style ?: LocalTextStyle.current,
        )
    }
}
