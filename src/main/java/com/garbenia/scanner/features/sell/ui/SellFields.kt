/*
 * Builds the cart's search column as an extension on DialogComponents: an outlined text field on
 * top and, when showKeypad is true, the caller's list content below it. Typing and gaining focus
 * both ask the caller to show the keypad. The caller therefore owns the showKeypad flag and
 * decides when it goes back to false. The trailing icons and the keyboard's search action only
 * forward to the callbacks they were given.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.theme.AppDimens
import app.ui2.DialogComponents
import com.garbenia.scanner.R
import textfield.OutlinedTextField

/**
 * The cart's search field: focusing it or typing into it shows the keypad and [listItems] below it; the search icon
 * looks a SKU up, the clear icon (while there is text) clears it, the keyboard's search submits.
 */
@Composable
internal operator fun DialogComponents.invoke(
    filter: String,
    hint: String,
    onFilterChange: (String) -> Unit,
    onTextSearch: () -> Unit,
    showKeypad: Boolean,
    onShowKeypadChange: (Boolean) -> Unit,
    onSearchSubmit: () -> Unit,
    onFilterCleared: () -> Unit,
    listItems: @Composable () -> Unit,
) = Column {
    // Each edit passes the new text on and then requests the keypad, so typing brings the list
    // back even if it was hidden while the field kept focus.
    OutlinedTextField(
        value = filter,
        onValueChange = { onFilterChange(it); onShowKeypadChange(true) },
        label = hint,
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.HorizontalPadding)
            .onFocusChanged { if (it.isFocused) onShowKeypadChange(true) },
        trailingIcon = {
            Row {
                // The clear icon exists only for non-empty text; it disappears only once
                // onFilterCleared leads the caller to pass an empty filter.
                if (filter.isNotEmpty()) IconButton(onClick = onFilterCleared) { Icon(Icons.Default.Clear, contentDescription = null) }
                // The search icon always shows, even for empty text, and calls onTextSearch, which
                // is separate from the keyboard's onSearchSubmit.
                IconButton(onClick = onTextSearch) { Icon(Icons.Default.Search, contentDescription = stringResource(R.string.scan_another)) }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchSubmit() }),
    )
    // Nothing here sets showKeypad to false; losing focus leaves it as it was.
    if (showKeypad) listItems()
}
