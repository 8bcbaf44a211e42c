/*
 * Holds the create purchase order form state and sends one-shot events to the screen. The list id
 * comes from the saved state, and init sends the primary action when it is missing.
 * onCreateRequested validates the form. It then loads the list's products on a coroutine and
 * either reports an empty order or submits. generatePurchaseOrderNumber requests a number for the
 * selected outlet.
 */
package com.garbenia.scanner.features.purchaseorder.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.M_2
import androidx.lifecycle.i
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.suppliers.data.SuppliersRepository

import api.schema.PurchaseOrderLineItemAddInput

import com.apollographql.apollo.api.Optional.Present

import app.graphql.response.EmptyOrderError

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreatePurchaseOrderViewModel @Inject constructor(
    internal val outletsRepository: OutletsRepository,
    internal val suppliersRepository: SuppliersRepository,
    internal val purchaseOrderRepository: PurchaseOrderRepository,
    internal val userPreferencesRepository: UserPreferencesRepository,
    private val listsRepository: ListsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from SavedStateHandle under the key listId, and null when that key is missing.
     */
    private val listId: Int? = savedStateHandle["listId"]
    internal val _state = MutableStateFlow(CreatePurchaseOrderState.initialState)
    /**
     * This is the same MutableStateFlow instance as _state, so the screen's dialog reset can
     * update it directly.
     */
    val state = _state
    internal val _events = M_2<OneShotValue<PurchaseOrderCreateEvent>>()
    /**
     * Exposed only as LiveData; the screen reads each value through take().
     */
    val events: LiveData<OneShotValue<PurchaseOrderCreateEvent>> = _events

    init {
        if (listId == null) {
            // Order lines come only from this list, so without a listId the screen is told to
            // navigate back.
            _events.i(OneShotValue(PurchaseOrderCreateAction.primary))
        }
        // Outlets and suppliers fill the options; a single outlet is selected and numbered.
        observeOptions()
    }

    internal suspend fun loadProducts(): List<PurchaseOrderLineItemAddInput> {
        // Only the first emission of the list's products is used, and each product becomes one
        // line item. A supplyPrice of "12.50" becomes 12.50, while a null or unparseable price
        // such as "abc" becomes zero.
        return listsRepository.getProductsForList(listId!!).first().map { productWithQuantity ->
            PurchaseOrderLineItemAddInput(
                productID = productWithQuantity.productId,
                quantity = productWithQuantity.quantity,
                supplyPrice = productWithQuantity.supplyPrice?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                compositeComponents = Present(emptyList<Any>()),
                customFields = Present(emptyList<Any>())
            )
        }
    }

    /**
     * Needs a selected outlet. The order number is replaced with one generated for that outlet.
     */
    fun generatePurchaseOrderNumber() {
        val outletId = state.value.outletsInput.selectedItem
        // A null or empty outlet id returns without any request or error.
        if (outletId == null || outletId.isEmpty()) {
            return
        }

        viewModelScope.launch {
            fetchOrderNumber(outletId)
        }
    }

    fun onCreateRequested() {
        val validatedState = state.value.validate()
        // Filter to the current state to see if we have any error
        val errors = listOf(validatedState.outletsInput.error, validatedState.suppliersInput.error, validatedState.purchaseOrderNumber.error).filterNotNull()
        // When there are errors, the validated copy is published so the fields show their
        // messages, and nothing else runs. For example, a selected outlet with an empty number
        // sets only the number's Empty error. On the success path the validated state is not
        // written back.
        if (errors.isNotEmpty()) {
            state.update { validatedState }
            return
        }

        viewModelScope.launch {
            // Products are loaded here to check for an empty order; an empty list produces
            // EmptyOrderError, which the screen shows with the create error title.
            if (loadProducts().isEmpty()) {
                _events.i(OneShotValue(CreatePurchaseOrderSubmitFailed(EmptyOrderError)))
            } else {
                submitPurchaseOrder()
            }
        }
    }
}

/** Sends a one-shot event to the screen. */
internal fun M_2<OneShotValue<PurchaseOrderCreateEvent>>.send(value: OneShotValue<PurchaseOrderCreateEvent>) = i(value)

// Flags a missing outlet or an empty order number as field errors.
internal fun CreatePurchaseOrderState.validate(): CreatePurchaseOrderState {
        // Each check below either sets Empty or clears the error, so a field corrected since the
        // last request loses its message. The supplier picker is carried over unchanged.
        val updatedState = copy()
        val outletHasValue = updatedState.outletsInput.selectedItem?.isNotEmpty() == true
        val updatedInput = if (outletHasValue) {
            updatedState.copy(
                outletsInput = updatedState.outletsInput.copy(error = null)
            )
        } else {
            updatedState.copy(
                outletsInput = updatedState.outletsInput.copy(error = FieldError.Empty)
            )
        }
        val purchaseOrderNumberInput = updatedInput.purchaseOrderNumber
        // Only an empty string counts as missing, so a single space passes.
        return if (purchaseOrderNumberInput.inputValue.isEmpty()) {
            updatedInput.copy(
                purchaseOrderNumber = purchaseOrderNumberInput.copy(error = FieldError.Empty)
            )
        } else {
            updatedInput.copy(
                purchaseOrderNumber = purchaseOrderNumberInput.copy(error = null)
            )
        }
    }
