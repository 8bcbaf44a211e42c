package search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A one-line search field: the hint while empty, a clear button once there is text (it empties the field through
 * onTextChange and then runs onClear). isActive says whether it takes input.
 */
@Composable
fun SearchField(
    hint: String,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    onTextChange: (String) -> Unit,
    query: String,
    onClear: () -> Unit,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onTextChange,
        modifier = modifier.fillMaxWidth(),
        enabled = isActive,
        singleLine = true,
        placeholder = { Text(hint) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            if (query.isNotEmpty()) {
                IconButton(onClick = {
                    onTextChange("")
                    onClear()
                }) { Icon(Icons.Filled.Clear, contentDescription = null) }
            }
        },
    )
}
