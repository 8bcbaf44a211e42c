/*
 * Supplies the update-order screen with its navigation arguments and state. The list id, order id,
 * order type and encoded order number are read once from the saved state. The state flow starts as
 * the empty loading state, and when a list id is present the order's items are loaded in the view
 * model's scope. onAddRequested launches a coroutine there and hands that coroutine's scope to the
 * overload, so the work is cancelled when the view model is cleared.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.SharedUtilsPlaceholder
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

@HiltViewModel
class UpdateOrderViewModel @Inject constructor(
    internal val purchaseOrderRepository: PurchaseOrderRepository,
    internal val transfersRepository: TransfersRepository,
    internal val listsRepository: ListsRepository,
    base64Utils: SharedUtilsPlaceholder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    internal val listId: Int? = savedStateHandle["listId"]
    internal val orderId: String? = savedStateHandle["orderId"]
    val orderType: String? = savedStateHandle["orderType"]
    // The order number arrives Base64-encoded in the navigation arguments
    val orderNumber: String = savedStateHandle.get<String>("orderNumber")?.let {
        // An empty argument stays empty rather than being decoded, and an absent one falls back to
        // an empty string. Malformed Base64 makes decode throw IllegalArgumentException.
        if (it.isEmpty()) "" else String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8)
    } ?: ""

    val state = MutableStateFlow(UpdateOrderState.EMPTY)

    init {
        val events = MutableLiveData<OneShotValue<MissingListIdEvent>>()
        if (listId == null) {
            events.value = OneShotValue(MissingListIdEvent)
        } else {
            // The order's lines are matched against the list's products.
            viewModelScope.launch { loadOrderItems() }
        }
    }

    fun onAddRequested() {
        viewModelScope.launch { onAddRequested(this) }
    }
}
