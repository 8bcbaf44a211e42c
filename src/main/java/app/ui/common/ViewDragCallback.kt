package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor
import app.ui.text.BodyText as AppBodyText
import app.ui.text.CaptionText as AppCaptionText
import app.ui.text.MetaText as AppMetaText
import app.ui.text.TitleText as AppTitleText

/**
 * The shared text composables as the screens reach them: source-shape callers use the composables, compiled-shape
 * callers (Kotlin and Java) the overloads that take the composer, with colours packed as Longs and a defaults mask.
 * Members of other screens that callers reach through this name are added by those screens' parts.
 * An abstract class so that Java classes (consignments' ReceiveMode, ReceiveModeOption) extend it; the members sit in
 * its companion, static for Java.
 */
abstract class ViewDragCallback { companion object {
    /** Throws IllegalArgumentException with the message unless the condition holds (ReceiveRoutes.requireCondition). */
    @JvmStatic
    fun requireCondition(message: String, condition: Boolean) = app.ui.common.ReceiveRoutes.requireCondition(message, condition)

    private fun color(value: Long, defaults: Int, index: Int): Color =
        if (isDefault(defaults, index)) Color.Unspecified else packedColor(value)

    @Composable
    fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, bold: Boolean = false) =
        AppBodyText(text, modifier, color = color, bold = bold)

    @Composable
    fun TitleText(text: String, modifier: Modifier = Modifier) = AppTitleText(text, modifier)

    @Composable
    fun MetaText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        if (color == Color.Unspecified) AppMetaText(text, modifier) else AppCaptionText(text, modifier, 0, null, color)

    @JvmStatic
    @JvmName("BodyText")
    fun BodyText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        AppBodyText(text, modifier ?: Modifier, maxLines, textAlign, color(color, defaults, 3), bold)
    }

    @JvmStatic
    @JvmName("bodyText")
    fun bodyText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = BodyText(text, maxLines, textAlign, color, bold, modifier, composer, changed, defaults)

    @JvmStatic
    @JvmName("MetaText")
    fun MetaText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        AppCaptionText(text, modifier ?: Modifier, maxLines, textAlign, color(color, defaults, 3))
    }

    @JvmStatic
    @JvmName("ValueText")
    fun ValueText(
        text: String, bold: Boolean, color: Long, textAlign: TextAlign?, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        AppBodyText(text, modifier ?: Modifier, 0, textAlign, color(color, defaults, 2), bold)
    }

    @JvmStatic
    @JvmName("CaptionText")
    fun CaptionText(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, minLines: Int, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        AppCaptionText(text, modifier ?: Modifier, maxLines, textAlign, color(color, defaults, 3), bold)
    }

    @JvmStatic
    fun SubtitleText(text: String, maxLines: Int, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            AppTitleText(text, modifier ?: Modifier, maxLines, null, color(color, defaults, 2))
        }

    /** BodyText under the name the customer search's no-results row calls. */
    @JvmStatic
    fun showMessage(
        text: String, maxLines: Int, textAlign: TextAlign?, color: Long, bold: Boolean, modifier: Modifier?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = BodyText(text, maxLines, textAlign, color, bold, modifier, composer, changed, defaults)
} }
