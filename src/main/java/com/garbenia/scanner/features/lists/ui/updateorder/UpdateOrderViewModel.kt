package com.garbenia.scanner.features.lists.ui.updateorder

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.Event
import com.garbenia.scanner.core.shared.util.SharedUtilsWrapper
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
    private val purchaseOrderRepository: PurchaseOrderRepository,
    private val transfersRepository: TransfersRepository,
    private val listsRepository: ListsRepository,
    base64Utils: SharedUtilsWrapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val listId: Int? = savedStateHandle["listId"]
    private val orderId: String? = savedStateHandle["orderId"]
    val orderType: String? = savedStateHandle["orderType"]
    // The order number arrives Base64-encoded in the navigation arguments
    val orderNumber: String = savedStateHandle.get<String>("orderNumber")?.let {
        // A missing or empty argument gives an empty orderNumber. Any other value is decoded from
        // Base64 as UTF-8.
        if (it.isEmpty()) "" else String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8)
    } ?: ""

    val state = MutableStateFlow(UpdateOrderState.EMPTY)

    init {
        val events = MutableLiveData<Event<MissingListIdEvent>>()
        // Without a listId nothing is loaded, so the state stays EMPTY with loading still true.
        if (listId == null) {
            events.value = Event(MissingListIdEvent)
        } else {
            viewModelScope.launch {
                // The local line items are read once, before collection starts. Later emissions
                // are matched against this same snapshot.
                val existingProducts = Ref.ObjectRef<List<LocalCountLineItem>>()
                // A list with no line items counts as empty, so every product from the flow
                // becomes a new product.
                existingProducts.element = listsRepository.getFullLocalCountListValue(listId).lineItems ?: emptyList()
                purchaseOrderRepository.getFullProductsForList(listId)
                    .collect(UpdateOrderItemsCollector(this@UpdateOrderViewModel, existingProducts))
            }
        }
    }
}
