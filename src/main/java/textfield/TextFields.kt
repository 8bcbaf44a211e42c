package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * The outlined text field in compiled shape as FiltersComposeLambda calls it: (value,
 * onValueChange, p2, readOnly, label, p5, p6, p7, trailingIcon, p9, p10, modifier, p12, p13, p14,
 * composer, changed, changed1, defaults). The arguments it leaves at their defaults are taken as
 * Any? and not read; 13 and 14 are the keyboard options and actions where given.
 */
object TextFields {
    @JvmStatic
    fun outlinedField(
        value: String?, onValueChange: Function1<*, *>, p2: Any?, readOnly: Boolean, label: String?, p5: Any?,
        p6: Boolean, p7: Any?, trailingIcon: Function2<*, *, *>?, p9: Any?, p10: Any?, modifier: Modifier?,
        p12: Any?, p13: Any?, p14: Any?, composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Any?
        @Suppress("UNCHECKED_CAST")
        val trailing = trailingIcon as Function2<Composer, Int, Any?>?
        androidx.compose.material3.OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = { onChange(it) },
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            label = label?.let { { Text(it) } },
            trailingIcon = trailing?.let { { it(currentComposer, 0) } },
            singleLine = true,
            keyboardOptions = p13 as? KeyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = p14 as? KeyboardActions ?: KeyboardActions.Default,
        )
    }

    /** The same field under the name the compiled entry screens call it by (keyboard options and actions at 13 and 14). */
    @JvmStatic
    fun TextInput(
        value: String?, onValueChange: Function1<*, *>, p2: Any?, readOnly: Boolean, label: String?, p5: Any?,
        p6: Boolean, p7: Any?, trailingIcon: Function2<*, *, *>?, p9: Any?, p10: Any?, modifier: Modifier?,
        p12: Any?, keyboardOptions: Any?, keyboardActions: Any?, composer: Composer?, changed: Int, changed1: Int, defaults: Int,
    ) = outlinedField(
        value, onValueChange, p2, readOnly, label, p5, p6, p7, trailingIcon, p9, p10, modifier, p12, keyboardOptions,
        keyboardActions, composer, changed, changed1, defaults,
    )
}
