/*
 * Renders one catalog item row and wires each control to its own callback. The row holds no state:
 * the checkbox shows isSelected and the field shows item.value exactly as the caller passes them.
 * A tick or an edit therefore appears only after the caller updates those values in response to
 * onSelectionChange or onValueChange.
 */
package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import model.CatalogItem

/**
 * One catalog item: a tick box for its selection, its value to edit (labelled with its name), and a remove
 * button. Tapping the row opens the item.
 */
@Composable
fun CatalogItemRow(
    item: CatalogItem,
    isSelected: Boolean,
    onItemClick: (CatalogItem) -> Unit,
    onItemRemove: (CatalogItem) -> Unit,
    onValueChange: (String) -> Unit,
    onSelectionChange: (Boolean) -> Unit,
) {
    // The whole row is clickable and reports the item to onItemClick. The checkbox, the text field
    // and the remove button take their own taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = isSelected, onCheckedChange = onSelectionChange)
        // weight(1f) gives the text field all the width left after the checkbox and the remove
        // button.
        OutlinedTextField(
            value = item.value,
            onValueChange = onValueChange,
            label = { Text(item.name) },
            singleLine = true,
            modifier = Modifier.weight(1f),
        )
        IconButton(onClick = { onItemRemove(item) }) {
            // A null contentDescription gives the remove icon no spoken label of its own.
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
