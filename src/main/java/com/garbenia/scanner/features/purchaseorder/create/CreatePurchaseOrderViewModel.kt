package com.garbenia.scanner.features.purchaseorder.create

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.InputItem
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.suppliers.data.SuppliersRepository

import api.schema.PurchaseOrderLineItemAddInput

import optional.Present

import app.graphql.response.EmptyOrderError
import app.graphql.response.SubmitStatus

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

@HiltViewModel
class CreatePurchaseOrderViewModel @Inject constructor(
    private val outletsRepository: OutletsRepository,
    private val suppliersRepository: SuppliersRepository,
    private val purchaseOrderRepository: PurchaseOrderRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val listsRepository: ListsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the saved state. When it is null, init sends the primary action so the screen
     * closes.
     */
    private val listId: Int? = savedStateHandle["listId"]
    val state = MutableStateFlow(CreatePurchaseOrderState.initialState)
    val events = M_2<OneShotValue<PurchaseOrderCreateEvent>>()

    init {
        if (listId == null) {
            events.i(OneShotValue(PurchaseOrderCreateAction.primary))
        }
        viewModelScope.launch {
            // zip pairs the nth outlets emission with the nth suppliers emission, so state updates
            // only after both have emitted.
            outletsRepository.outlets.zip(
                suppliersRepository.suppliers
            ) { outlets, suppliers ->
                state.update {
                    // Only the item lists change; the current selections and errors are kept.
                    it.copy(
                        isLoading = false,
                        outletsInput = it.outletsInput.copy(
                            items = outlets.map { outlet ->
                                InputItem(outlet.id, outlet.name)
                            }
                        ),
                        suppliersInput = it.suppliersInput.copy(
                            items = suppliers.data.map { outlet ->
                                InputItem(outlet.id, outlet.name)
                            }
                        )
                    )
                }.also {
                    // This returns early while no outlet is selected, which is always true on the
                    // first load.
                    generatePurchaseOrderNumber()
                }
            }.collect()
        }
    }

    /**
     * Takes the first snapshot of the list's products. A supplyPrice that is null or not numeric
     * becomes a cost of zero, e.g. "abc" gives 0.
     */
    private suspend fun loadProducts(): List<PurchaseOrderLineItemAddInput> {
        return listsRepository.getProductsForList(listId!!).first().map { productWithQuantity ->
            PurchaseOrderLineItemAddInput(
                product_id = productWithQuantity.productId,
                quantity = productWithQuantity.quantity,
                cost = productWithQuantity.supplyPrice?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                trigger_variant_dependencies = Present(emptyList()),
                custom_fields = Present(emptyList())
            )
        }
    }

    // Flags a missing outlet or an empty order number as field errors.
    private fun validate(state: CreatePurchaseOrderState): CreatePurchaseOrderState {
        val updatedState = state.copy()
        // A null or empty selection both count as a missing outlet.
        val outletHasValue = updatedState.outletsInput.selectedItem?.isNotEmpty() == true
        val updatedInput = if (outletHasValue) {
            updatedState.copy(
                outletsInput = updatedState.outletsInput.copy(error = null)
            )
        } else {
            updatedState.copy(
                outletsInput = updatedState.outletsInput.copy(error = FieldError)
            )
        }
        val purchaseOrderNumberInput = updatedInput.purchaseOrderNumber
        // Only emptiness is checked, so a number made of spaces passes.
        return if (purchaseOrderNumberInput.inputValue.isEmpty()) {
            updatedInput.copy(
                purchaseOrderNumber = purchaseOrderNumberInput.copy(error = FieldError)
            )
        } else {
            updatedInput.copy(
                purchaseOrderNumber = purchaseOrderNumberInput.copy(error = null)
            )
        }
    }

    /**
     * Needs a selected outlet. It looks up the outlet's name and replaces the order number with
     * one generated from that name.
     */
    fun generatePurchaseOrderNumber() {
        val outletId = state.value.outletsInput.selectedItem
        if (outletId == null || outletId.isEmpty()) {
            return
        }

        viewModelScope.launch {
            // toInt throws if the selected id is not numeric. Each further emission rewrites the
            // number again, overwriting any edits.
            outletsRepository.getOutlets(listOf(outletId.toInt()), false).collect { outlets ->
                if (outlets.isNotEmpty()) {
                    state.update {
                        // An empty lookup leaves the current number as it is.
                        val outletName = outlets.first().name
                        it.copy(
                            purchaseOrderNumber = it.purchaseOrderNumber.copy(inputValue = "")
                                .copy(inputValue = purchaseOrderRepository.generatePurchaseOrderNumber(outletName))
                        )
                    }
                }
            }
        }
    }

    /**
     * On any field error, the validated state is shown and nothing is submitted. validate never
     * sets a supplier error, so only an existing one counts.
     */
    fun onCreateRequested() {
        val validatedState = validate(state.value)
        // Filter to the current state to see if we have any error
        val errors = listOf(validatedState.outletsInput.error, validatedState.suppliersInput.error, validatedState.purchaseOrderNumber.error).filterNotNull()
        if (errors.isNotEmpty()) {
            state.update { validatedState }
            return
        }

        viewModelScope.launch {
            // Reads state afresh inside the coroutine rather than using validatedState.
            val currentState = state.value
            val outletId = currentState.outletsInput.selectedItem
            val supplierId = currentState.suppliersInput.selectedItem
            val products = loadProducts()

            // An empty product list fails with EmptyOrderError without calling the repository.
            if (products.isEmpty()) {
                events.i(OneShotValue(CreatePurchaseOrderSubmitFailed(EmptyOrderError)))
            } else {
                // A null outlet or supplier ends the coroutine with no event. Only the first
                // result counts: success carries the order number, and any failure becomes
                // SubmitStatus.
                purchaseOrderRepository.createPurchaseOrderWithLineItems(
                    outletId = outletId?.toInt() ?: return@launch,
                    supplierId = supplierId?.toInt() ?: return@launch,
                    orderNumber = currentState.purchaseOrderNumber.inputValue,
                    products = products
                ).first().fold(
                    onSuccess = {
                        events.i(OneShotValue(CreatePurchaseOrderComplete(it)))
                    },
                    onFailure = {
                        events.i(OneShotValue(CreatePurchaseOrderSubmitFailed(SubmitStatus)))
                    }
                )
            }
        }
    }
}
