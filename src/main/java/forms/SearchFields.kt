/*
 * Turns a compiled-shape call into a full-width, single-line Material outlined text field with a
 * leading search icon. The query is shown as given, with null shown as empty. Typing goes to
 * onQueryChange and focus changes go to onActiveChange.
 */
package forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * The search bar of the design system in compiled shape: (onQueryChange, onActiveChange, active,
 * query, modifier, placeholder, composer, changed, defaults). Focus makes it active; defaults bit 4
 * leaves the modifier out.
 */
object SearchFields {
    @JvmStatic
    fun searchField(
        onQueryChange: Function1<*, *>?, onActiveChange: Function1<*, *>, active: Boolean, query: String?,
        modifier: Modifier?, placeholder: String, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // These casts are unchecked, so the callbacks must take a String and a Boolean. A null
        // onQueryChange makes typing do nothing, so the field keeps showing query. onActive runs
        // only when the focus differs from active, so a focused field that is already active sends
        // nothing.
        @Suppress("UNCHECKED_CAST")
        val onQuery = onQueryChange as ((String) -> Any?)?
        @Suppress("UNCHECKED_CAST")
        val onActive = onActiveChange as (Boolean) -> Any?
        OutlinedTextField(
            value = query.orEmpty(),
            onValueChange = { onQuery?.invoke(it) },
            modifier = (if (isDefault(defaults, 4)) null else modifier ?: Modifier).let { it ?: Modifier }
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused != active) onActive(it.isFocused) },
            placeholder = { Text(placeholder) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
        )
    }
}
