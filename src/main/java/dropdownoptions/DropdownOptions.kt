package dropdownoptions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.invokeComposable

/** One choice of a dropdown: the text shown and the value it stands for. */
data class DropdownOption(val label: String, val value: String)

/** A dropdown item's text (kind 0: the option's label), as compiled-shape content. */
class DropdownOptionText(private val option: DropdownOption, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) { Text(option.label) }
}

/** Picking an option (kind 0): hands it to onSelect and closes the menu. */
class DropdownOptionSelect(
    private val onSelect: Function1<*, *>?,
    private val option: DropdownOption,
    private val expanded: MutableState<*>?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onSelect as ((Any?) -> Any?)?)?.invoke(option)
        @Suppress("UNCHECKED_CAST")
        (expanded as MutableState<Any?>?)?.value = false
    }
}
