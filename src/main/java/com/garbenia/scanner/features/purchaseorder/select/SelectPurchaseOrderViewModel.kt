/*
 * Loads the open purchase orders for the outlet taken from user preferences and maps the
 * repository's result onto SelectOrderState. The init block collects the preference flow, and each
 * emission runs loadOpenPurchaseOrders to completion before the next one is handled. uiState is
 * written both here and by the screen's edit action. selectedPurchaseOrder is written and read
 * only by the screen.
 */
package com.garbenia.scanner.features.purchaseorder.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.purchaseorders.PurchaseOrder
import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import com.garbenia.scanner.features.lists.ui.updateorder.SelectOrderState
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderMode
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelectPurchaseOrderViewModel @Inject constructor(
    val purchaseOrderRepository: PurchaseOrderRepository,
    val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Starts as SelectOrderState.EMPTY until the first repository result arrives.
     */
    val uiState = MutableStateFlow(SelectOrderState.EMPTY)
    /**
     * Holds the latest tapped order wrapped in OneShotValue, so re-observing after recomposition
     * does not forward the same selection again once taken.
     */
    val selectedPurchaseOrder = MutableLiveData<OneShotValue<PurchaseOrderSelection>>()

    init {
        viewModelScope.launch {
            // map runs loadOpenPurchaseOrders inline, so a new outletId waits for the previous
            // load to finish. collect() keeps this running for the life of viewModelScope.
            userPreferencesRepository.getPreferenceFlow().map { outletId ->
                loadOpenPurchaseOrders(outletId)
            }.collect()
        }
    }

    /**
     * Requests only OPEN orders, passing outletId through unchanged even when it is null.
     */
    suspend fun loadOpenPurchaseOrders(outletId: String?) {
        val result = purchaseOrderRepository.getPurchaseOrdersByStatus(
            statusCodes = arrayOf(PurchaseOrderStatus.OPEN),
            outletId = outletId
        )

        // Each branch of the result sets isLoading. UnitValue marks loading, NullValue clears the
        // list, and WrappedValue replaces it. MessageException changes only mode and leaves
        // purchaseOrders as they were.
        when (result) {
            is NullValue -> uiState.update { previous ->
                previous.copy(
                    isLoading = false,
                    purchaseOrders = emptyList()
                )
            }
            is MessageException -> {
                // Only this exact message text selects PrimaryOption. Any other text, including a
                // null message, selects SecondaryOption.
                if (result.message == "Failed to execute GraphQL http network request") {
                    uiState.update { previous ->
                        previous.copy(
                            isLoading = false,
                            mode = UpdateOrderMode.PrimaryOption
                        )
                    }
                } else {
                    uiState.update { previous ->
                        previous.copy(
                            isLoading = false,
                            mode = UpdateOrderMode.SecondaryOption
                        )
                    }
                }
            }
            is UnitValue -> uiState.update { previous -> previous.copy(isLoading = true) }
            is WrappedValue -> uiState.update { previous ->
                previous.copy(
                    isLoading = false,
                    purchaseOrders = result.value as List<PurchaseOrder>
                )
            }
        }
    }
}
