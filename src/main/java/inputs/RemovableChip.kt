package inputs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A chip for a chosen item; tapping it removes the item. [contentDescription] names the removal for screen readers. */
@Composable
fun RemovableChip(label: String, contentDescription: String, onClick: () -> Unit) =
    InputChip(
        selected = true,
        onClick = onClick,
        label = { Text(label) },
        trailingIcon = { Icon(Icons.Filled.Close, contentDescription = contentDescription) },
    )
