/*
 * Builds material3's String TextField from a compiled-shape call. Each set defaults bit becomes
 * TextField's default value, and each (Composer, Int) slot lambda becomes a composable lambda. The
 * local helpers on and slot read the mask. singleLine is resolved before the call because the
 * maxLines default depends on it.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.invokeComposable

/**
 * Shrunk TextFieldKt as compiled-shape code calls it: a(value, onValueChange, modifier, enabled, readOnly, textStyle,
 * label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation,
 * keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer,
 * changed, changed1, changed2, defaults) is the String TextField; bit i of defaults leaves argument i at
 * TextField's default. Slots are composable lambdas (Composer, Int) or null.
 */
object O1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        // Tests bit n of the mask. Bit numbers follow the argument order, from value at 0 through
        // colors at 22, so the whole mask fits in one Int.
        fun on(bit: Int) = defaults shr bit and 1 != 0
        // Wraps the compiled lambda so that, when the slot is drawn, it runs with the current
        // composer and changed 0. A set bit or a null lambda leaves the slot empty.
        fun slot(lambda: Any?, bit: Int): (@Composable () -> Unit)? =
            if (on(bit) || lambda == null) null else ({ (lambda as (Composer, Int) -> Any?)(currentComposer, 0) })
        // LocalTextStyle.current and TextFieldDefaults are read inside this block. The on and slot
        // helpers only read the mask or build lambdas, so they sit outside it.
        invokeComposable(composer) {
            // For example, bit 17 set forces false. If singleLine ends up true and bit 18 is set,
            // maxLines becomes 1; with singleLine false and bit 18 set, it becomes Int.MAX_VALUE.
            val oneLine = if (on(17)) false else singleLine
            // Nullable arguments fall back to their default on null even when their bit is clear,
            // so a null textStyle still yields LocalTextStyle.current. Bit 20 drops the
            // interaction source to null.
            TextField(
                value = value,
                onValueChange = onValueChange as (String) -> Unit,
                modifier = if (on(2) || modifier == null) Modifier else modifier,
                enabled = if (on(3)) true else enabled,
                readOnly = if (on(4)) false else readOnly,
                textStyle = if (on(5) || textStyle == null) LocalTextStyle.current else textStyle,
                label = slot(label, 6),
                placeholder = slot(placeholder, 7),
                leadingIcon = slot(leadingIcon, 8),
                trailingIcon = slot(trailingIcon, 9),
                prefix = slot(prefix, 10),
                suffix = slot(suffix, 11),
                supportingText = slot(supportingText, 12),
                isError = if (on(13)) false else isError,
                visualTransformation = if (on(14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
                keyboardOptions = if (on(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (on(16) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = oneLine,
                maxLines = if (on(18)) (if (oneLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (on(19)) 1 else minLines,
                interactionSource = if (on(20)) null else interactionSource,
                shape = if (on(21) || shape == null) TextFieldDefaults.shape else shape,
                colors = if (on(22) || colors == null) TextFieldDefaults.colors() else colors,
            )
        }
    }
}
