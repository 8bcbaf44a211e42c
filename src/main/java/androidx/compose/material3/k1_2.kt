/*
 * Calls SegmentedButton inside the given row scope for compiled-shape code. It casts the untyped
 * callback and slots, and fills colours, border and icon from SegmentedButtonDefaults when they
 * are null. shape has no fallback and must be given.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * SingleChoiceSegmentedButtonRowScope.SegmentedButton in compiled shape under its shrunk name: a(scope, selected,
 * onClick, shape, modifier, enabled, colors, border, interaction source, icon, label, composer, changed, changed1,
 * defaults); a defaults bit keeps SegmentedButton's own default for that parameter.
 */
object k1_2 {
    /**
     * Bit 4 of defaults forces enabled to true and is the only bit read; changed and changed1 are
     * ignored.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        scope: SingleChoiceSegmentedButtonRowScope,
        selected: Boolean,
        onClick: Function0<*>,
        shape: Shape,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SegmentedButtonColors?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        icon: Any?,
        label: Any,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // Colours are resolved before the call because the fallback border takes its colour from
        // them: activeBorderColor when selected, inactiveBorderColor otherwise.
        val resolvedColors = colors ?: SegmentedButtonDefaults.colors()
        // SegmentedButton is an extension on SingleChoiceSegmentedButtonRowScope, so it can only
        // be called with scope as receiver.
        with(scope) {
            // A null icon becomes SegmentedButtonDefaults.Icon for the current selected state.
            SegmentedButton(
                selected = selected,
                onClick = onClick as () -> Unit,
                shape = shape,
                modifier = modifier ?: Modifier,
                enabled = isDefault(defaults, 4) || enabled,
                colors = resolvedColors,
                border = border ?: SegmentedButtonDefaults.borderStroke(if (selected) resolvedColors.activeBorderColor else resolvedColors.inactiveBorderColor),
                interactionSource = interactionSource,
                icon = (icon as (@Composable () -> Unit)?) ?: { SegmentedButtonDefaults.Icon(selected) },
                label = label as @Composable () -> Unit,
            )
        }
    }
}
