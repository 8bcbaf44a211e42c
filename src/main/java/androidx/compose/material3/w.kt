/*
 * Turns the compiled-shape Checkbox call into material3's Checkbox; changed is not read.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * Shrunk name of material3's CheckboxKt in compiled shape: a Checkbox (checked, onCheckedChange, modifier, enabled,
 * colors, interactionSource); defaults bits 2 modifier, 3 enabled, 4 colors, 5 interactionSource.
 */
@Suppress("UNCHECKED_CAST")
object w {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        interactionSource: MutableInteractionSource?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // A non-null onCheckedChange is wrapped so the untyped Function1 gets the new Boolean and
        // its result is dropped; a null one stays null. Set bits give Modifier, true,
        // CheckboxDefaults.colors() and a null interactionSource, and a null modifier or null
        // colors fall back the same way.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange?.let { handler -> { value: Boolean -> (handler as (Boolean) -> Any?)(value) } },
            modifier = if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
            enabled = if (isDefault(defaults, 3)) true else enabled,
            colors = if (isDefault(defaults, 4) || colors == null) CheckboxDefaults.colors() else colors,
            interactionSource = if (isDefault(defaults, 5)) null else interactionSource,
        )
    }
}
