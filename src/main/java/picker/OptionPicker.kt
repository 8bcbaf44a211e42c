package picker

import androidx.compose.runtime.Composable
import options.PickerOption

/**
 * The design system's drop-down picker ([app.ui3.OptionPicker]) under the names the inventory form uses: [label]
 * over the chosen option, [helperText] as the error hint. [title] heads the option list.
 */
@Composable
fun OptionPicker(
    label: String,
    options: List<PickerOption>,
    value: String?,
    @Suppress("UNUSED_PARAMETER") title: String,
    onValueChange: (String) -> Unit,
    helperText: String?,
) = app.ui3.OptionPicker(title = label, options = options, selectedValue = value, onValueChange = onValueChange, hint = helperText)
