package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import appbar.AppBarActions
import options.SelectableItem

/** Form pieces of the merged screens in compiled shape. */
object FormComponents {
    /** The app bar's text button: (onClick, label, modifier, enabled, loading); see AppBarActions.TextAction. */
    @JvmStatic
    fun AppBarTextButton(
        onClick: Function0<*>, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        composer: Composer?, changed: Int, defaults: Int,
    ) = AppBarActions.TextAction({ onClick.invoke() }, label, modifier, enabled, loading, composer, changed, defaults)

    /**
     * A field that opens a menu of [items] (SelectableItems, by name) and hands the one tapped to [onSelected]:
     * (title, items, text, placeholder, onSelected, errorText, …, modifier, …).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SelectorField(
        title: String, items: List<*>, text: String?, placeholder: String, onSelected: Function1<*, *>, errorText: String?,
        leadingIcon: Any?, modifier: Modifier?, trailingIcon: Any?, minWidth: Float, composer: Composer?, changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        var expanded by remember { mutableStateOf(false) }
        Box(modifier ?: Modifier) {
            Column {
                OutlinedTextField(
                    value = text.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    enabled = false,
                    label = { Text(title) },
                    placeholder = { Text(placeholder) },
                    isError = errorText != null,
                    supportingText = errorText?.let { { Text(it) } },
                    modifier = Modifier.fillMaxWidth().clickable { expanded = true },
                )
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                for (item in items) {
                    DropdownMenuItem(
                        text = { Text((item as? SelectableItem)?.name ?: item.toString()) },
                        onClick = {
                            expanded = false
                            (onSelected as (Any?) -> Unit).invoke(item)
                        },
                    )
                }
            }
        }
    }
}
