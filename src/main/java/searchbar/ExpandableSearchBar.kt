/*
 * Renders a search bar as a column: a row with the text field and a barcode button, then the
 * caller's content. It keeps no state of its own. The query text and whether the clear button
 * shows both come from parameters, and every user action goes out through a callback, so the
 * caller owns both the text and the expanded state.
 */
package searchbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.theme.AppDimens
import com.garbenia.scanner.R

/**
 * The search field with its results under it: typing goes to [onQueryChange], the keyboard's search key hides the
 * keyboard ([keyboard]) and searches ([onExpandedChange] true), focus changes open or close the search
 * ([onExpandedChange]), the clear button ([canClearText]) empties the field ([layout]), the barcode button runs
 * [onAddClick]. [content] is shown under the field.
 */
@Composable
fun ExpandableSearchBar(
    searchQuery: String,
    searchPlaceholder: String,
    onQueryChange: (String) -> Unit,
    onAddClick: () -> Any?,
    canClearText: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    keyboard: (Any?) -> Unit,
    layout: () -> Any?,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The row is padded by AppDimens.spacing, and the text field takes whatever width the
        // barcode button leaves.
        Row(Modifier.fillMaxWidth().padding(AppDimens.spacing), verticalAlignment = Alignment.CenterVertically) {
            // The field shows searchQuery exactly, so typed text appears only once the caller
            // feeds it back through onQueryChange. The search key calls keyboard(null) before
            // onExpandedChange(true). Losing focus collapses the bar only while the query is
            // empty, so a search with text stays open.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = onQueryChange,
                placeholder = { Text(searchPlaceholder) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                trailingIcon = if (canClearText) ({
                    // While canClearText is false, the trailing slot is null and no icon space is
                    // reserved. When it is true, the button calls layout() and ignores its return
                    // value.
                    IconButton(onClick = { layout() }) { Icon(Icons.Filled.Close, contentDescription = null) }
                }) else null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    keyboard(null)
                    onExpandedChange(true)
                }),
                modifier = Modifier.weight(1f).onFocusChanged { if (!it.isFocused && searchQuery.isEmpty()) onExpandedChange(false) },
            )
            // onAddClick's return value is discarded. Unlike the other icons, the barcode icon has
            // a spoken label, taken from R.string.p07_sku_lookup_title.
            IconButton(onClick = { onAddClick() }) {
                Icon(painterResource(R.drawable.ic_barcode), contentDescription = stringResource(R.string.p07_sku_lookup_title))
            }
        }
        // The content is always drawn, whether or not the bar is expanded; showing or hiding
        // results is left to the caller.
        content()
    }
}
