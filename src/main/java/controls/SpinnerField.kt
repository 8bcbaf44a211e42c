package controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.components.OptionItem
import app.ui.theme.AppDimens

/** A labelled choice of one of [options]: shows the selected option's title (or [placeholder]) and lists the options under it when tapped; [error] shows under it. */
@Composable
fun SpinnerField(
    title: String,
    options: List<OptionItem>,
    selectedItem: String?,
    placeholder: String,
    onSelect: (String) -> Unit,
    error: String?,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.labelLarge)
        Text(
            options.firstOrNull { it.value == selectedItem }?.title ?: placeholder,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(vertical = AppDimens.spacingSmall),
        )
        // The options open in place under the field (no popup window).
        if (expanded) {
            options.forEach { option ->
                Text(
                    option.title,
                    modifier = Modifier.fillMaxWidth().clickable {
                        expanded = false
                        onSelect(option.value)
                    }.padding(AppDimens.spacingSmall),
                )
            }
        }
        if (error != null) Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
}
