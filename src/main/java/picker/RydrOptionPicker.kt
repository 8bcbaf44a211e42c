package picker

import androidx.compose.runtime.Composable
import app.ui.components.OptionItem

/**
 * The design system's drop-down picker ([app.ui3.OptionPicker]) under the names the sales filters sheet uses: [title]
 * above the button, [activeItem] the value of the chosen one of [itemList]; picking one hands its value on.
 */
@Composable
fun RydrOptionPicker(title: String, itemList: List<OptionItem>, activeItem: String?, onOptionSelected: (String) -> Unit) =
    app.ui3.OptionPicker(title = title, options = itemList, selectedValue = activeItem, onValueChange = onOptionSelected)
