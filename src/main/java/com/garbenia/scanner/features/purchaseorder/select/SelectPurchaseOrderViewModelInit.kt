/*
 * Takes the first saved order id from user preferences, or null if the flow ends empty, and loads
 * open purchase orders with it.
 */
package com.garbenia.scanner.features.purchaseorder.select

import com.garbenia.scanner.features.account.data.getPreferenceFlow
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun SelectPurchaseOrderViewModel.loadInitialPurchaseOrders() {
    val savedOrderId = userPreferencesRepository.getPreferenceFlow().firstOrNull()
    loadOpenPurchaseOrders(savedOrderId)
}
