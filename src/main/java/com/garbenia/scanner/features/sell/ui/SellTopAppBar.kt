package com.garbenia.scanner.features.sell.ui

import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.components.SaleActionItem
import kotlinx.collections.immutable.ImmutableList
import com.mitenex.saleshistory.ui.details.ComposeContentLambda
import topbar.CommonTopAppBar

/**
 * The sell screen's top bar: the signed-in user's name, adding a customer while the sale has none,
 * and the sale's menu. While the search is open only the title shows.
 */
@Composable
fun SellTopAppBar(
    isSearchActive: Boolean,
    sale: Sale,
    onAddCustomerToSale: () -> Unit,
    topBarItems: ImmutableList<SaleActionItem>,
    onTopBarItemSelected: (SaleActionItem) -> Unit,
    accountName: String,
    onUserAccountClicked: () -> Unit,
) = CommonTopAppBar(title = stringResource(R.string.label_sell)) {
    if (!isSearchActive) {
        TextButton(onClick = onUserAccountClicked) { Text(accountName) }
        if (sale.customer == null) {
            IconButton(onClick = onAddCustomerToSale) { Icon(Icons.Default.Person, contentDescription = stringResource(R.string.add_customer)) }
        }
        // The sale menu: each action with its label and icon, one not usable now shown disabled (the compiled menu content).
        val isOpen = remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { isOpen.value = true }) { Icon(Icons.Default.MoreVert, contentDescription = null) }
            DropdownMenu(expanded = isOpen.value, onDismissRequest = { isOpen.value = false }) {
                ComposeContentLambda(topBarItems, 10, isOpen, onTopBarItemSelected).invoke(this, currentComposer, 0)
            }
        }
    }
}
