/*
 * Calls material3's Switch from Java-shaped arguments, casting the untyped callbacks and thumb
 * content to their Kotlin function types.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** Shrunk name of material3's SwitchKt in compiled shape: a Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource). */
object F1_2 {
    @JvmStatic
    fun a(
        checked: Boolean,
        onCheckedChange: Function1<*, *>?,
        modifier: Modifier?,
        thumbContent: Any?,
        enabled: Boolean,
        colors: SwitchColors?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // Only enabled reads the mask, at bit 4, with true as its default. A null modifier or
        // colors falls back to Modifier or SwitchDefaults.colors(), while a null onCheckedChange
        // or thumbContent is passed on as null.
        @Suppress("UNCHECKED_CAST")
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange as ((Boolean) -> Unit)?,
            modifier = modifier ?: Modifier,
            thumbContent = thumbContent as (@Composable () -> Unit)?,
            enabled = if (app.compose.isDefault(defaults, 4)) true else enabled,
            colors = colors ?: SwitchDefaults.colors(),
            interactionSource = interactionSource,
        )
    }
}
