/*
 * Builds the view model's ProductInfo from its add-SKU parameters and, if the SKU or the order id
 * is empty, resets the status to ReconcileDefaults instead of searching.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun AddSkuToProductViewModel.setupProductInfo() {
    val params = addSkuParams
    val info = ProductInfo(params.lastScannedSku, params.purchaseOrderId, params.isPurchaseOrder)
    productInfo.update { info }

    if (info.newSku.isEmpty() || info.orderId.isEmpty()) {
        _status.update { ReconcileDefaults }
    } else {
        viewModelScope.launch {
            // With an empty term, only the order's line items are searched.
            observeSearchTerm(searchTerm = "")
        }
    }
}
