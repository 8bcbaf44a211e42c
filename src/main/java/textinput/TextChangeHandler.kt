package textinput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mitenex.saleshistory.ui.filters.FilterDropdownState

/**
 * A search field's typing (kind 10: the user or customer filter): keeps the typed text and starts
 * a search for it.
 */
class TextChangeHandler(
    private val kind: Int,
    private val state: FilterDropdownState,
    private val query: State<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        @Suppress("UNCHECKED_CAST")
        (query as MutableState<Any?>).value = text
        state.onSearchTermUpdated(text)
    }
}
