package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.account.AccountViewModel
import com.garbenia.scanner.features.sell.ui.components.ClearCartItem
import com.garbenia.scanner.features.sell.ui.components.SaleActionItem
import kotlinx.coroutines.flow.StateFlow

/** The dialog over the cart (the view model's errorState); none while null. */
typealias SellDialogState = SaleMode?

/** The tax sheet over the cart (the view model's saleActionState): open while Ready. */
typealias SellOverlayState = SellCallbacks

/** The state the cart hands its pay section (the view model's paymentButtonState). */
typealias LocationState = SaleLine

// The cart screen's names for the view model's flows and handlers.
internal val SellViewModel.sale: StateFlow<com.garbenia.scanner.features.sell.domain.Sale?> get() = saleState
internal val SellViewModel.locationState: StateFlow<LocationState> get() = paymentButtonState
internal val SellViewModel.topBarItems get() = saleActions
internal val SellViewModel.event: StateFlow<SellEvent?> get() = selectedSale
internal val SellViewModel.dialogState: StateFlow<SellDialogState> get() = errorState
internal val SellViewModel.searchText: StateFlow<String> get() = saleNote
internal val SellViewModel.overlayState: StateFlow<SellOverlayState> get() = saleActionState
internal val AccountViewModel.accountName get() = accountState

internal fun SellViewModel.onEventHandled() = clearNavEvent()
internal fun SellViewModel.onAddCustomerToSale() = SellScreenClearCustomer(this)()
internal fun SellViewModel.onRequestLocation() = SellScreenPay(this)()
internal fun SellViewModel.onPickupWarehouseChange(term: String) = SellScreenSearchTermUpdated(this)(term)
internal fun SellViewModel.handleCustomerLookupScan(productId: String) = onSearchResultSelected(productId)
internal fun SellViewModel.onScanBadge() {
    // The one dialog asks to confirm clearing the cart.
    onDismissDialog()
    SellScreenClearCart(this)()
}
internal fun SellViewModel.onBadgeCheckPressed() = SellScreenDismissDialog(this)()
internal fun SellViewModel.onSearchChange(note: String) = SellScreenSaleNoteUpdated(this)(note)
internal fun SellViewModel.onBadgeScanPressed() = SellScreenRemoveAllTaxes(this)()
internal fun SellViewModel.onSearchCleared() = SellScreenBottomSheetDismissed(this)()
internal fun SellViewModel.onSaveNote(rateId: String) = SellScreenRemoveTax(this)(rateId)
internal fun SellViewModel.onAddDiscountClicked() = SellScreenTaxSummaryClicked(this)()
internal fun SellViewModel.onRemoveLineItem(item: SaleActionItem) {
    // Clearing the cart is confirmed first, through the dialog.
    if (item is ClearCartItem) errorState.value = SaleMode.Default else onSaleActionSelected(item)
}

internal val com.garbenia.scanner.features.sell.domain.Sale.calculations get() = calculatedSale
internal fun com.garbenia.scanner.features.sell.domain.CalculatedSale.getItemsByIndex() =
    kotlinx.collections.immutable.persistentMapOf<String, com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem>().putAll(itemsByIndex)
