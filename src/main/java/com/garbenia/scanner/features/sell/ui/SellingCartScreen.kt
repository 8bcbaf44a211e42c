package com.garbenia.scanner.features.sell.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbenia.scanner.features.account.AccountViewModel
import com.garbenia.scanner.core.navigation.parameters.OutletFilter

/**
 * The cart (selling_cart) as the NavHost calls it: the view models are taken from hilt when not
 * given; the line item callback gets the line's id.
 */
@Composable
internal fun SellingCartScreen(
    sellViewModel: SellViewModel?,
    accountViewModel: AccountViewModel?,
    onAddCustomerToSale: () -> Unit,
    onSelectedCustomerPressed: () -> Unit,
    onLineItemPressed: (String) -> Unit,
    onSalesHistoryRequested: (OutletFilter?) -> Unit,
    onSkuLookupRequested: () -> Unit,
    onSaleCompleted: () -> Unit,
    onUserAccountClicked: () -> Unit,
) = SellScreen(
    sellViewModel ?: hiltViewModel(),
    accountViewModel ?: hiltViewModel(),
    onAddCustomerToSale,
    onSelectedCustomerPressed,
    { onLineItemPressed(it.id) },
    onSalesHistoryRequested,
    onSkuLookupRequested,
    onSaleCompleted,
    onUserAccountClicked,
)
