package com.garbenia.scanner.features.sell.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.components.ItemsDropdownMenu
import com.garbenia.scanner.features.sell.ui.components.SaleActionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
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
        ItemsDropdownMenu(topBarItems.filter { it.enabled }.toImmutableList(), onTopBarItemSelected)
    }
}
