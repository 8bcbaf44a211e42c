/*
 * Adapts shared components to the call shape (text, modifier, composer, changed, defaults) that
 * the compiled-shape screens use. captionText forwards to AppTexts.captionText with fixed
 * arguments and a fixed defaults mask of 0b111110. InfoMessage draws its content inside
 * invokeComposable with the caller's composer.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import app.compose.invokeComposable
import app.ui.theme.AppDimens

/** Shared components as the compiled-shape screens call them. */
object ComponentsKt {
    /** Caption text (AppTexts.captionText with its defaults) as compiled-shape rows call it: text, modifier. */
    @JvmStatic
    fun captionText(text: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        app.ui.text.AppTexts.captionText(text, 0, null, 0L, 0, false, modifier, composer, changed, 0b111110)

    /** A tinted line with an info icon and [text]. */
    @JvmStatic
    fun InfoMessage(text: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // A null modifier falls back to plain Modifier, and the surface fills the width either
            // way.
            Surface(
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondaryContainer,
                shape = MaterialTheme.shapes.small,
            ) {
                // The same AppDimens.spacing value sets both the padding and the icon–text gap, so
                // changing it moves both.
                Row(
                    modifier = Modifier.padding(AppDimens.spacing),
                    horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With a null contentDescription, accessibility services read only the text
                    // beside the icon.
                    Icon(Icons.Outlined.Info, null, tint = MaterialTheme.colorScheme.onSecondaryContainer)
                    // Icon and text both use onSecondaryContainer so they contrast with the
                    // secondaryContainer surface behind them.
                    Text(text, color = MaterialTheme.colorScheme.onSecondaryContainer, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
}
