package inputs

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
import app.ui.theme.AppDimens
import app.ui2.UiComponents

/**
 * A date field: its label over the chosen date (or the hint while none is chosen); a tap opens the date picker,
 * whose confirmation hands on the picked day in epoch milliseconds.
 */
@Composable
fun DatePickerField(
    label: String,
    cancelText: String,
    valueText: String?,
    confirmText: String,
    hint: String,
    onDateSelected: (Long?) -> Unit,
) {
    var open by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().clickable { open = true }.padding(vertical = AppDimens.spacingSmall)) {
        Text(label, style = MaterialTheme.typography.labelLarge)
        Text(valueText?.takeIf { it.isNotEmpty() } ?: hint, style = MaterialTheme.typography.bodyLarge)
    }
    if (open) {
        UiComponents.DatePickerDialog(confirmText, cancelText, onDateSelected) { open = false }
    }
}
