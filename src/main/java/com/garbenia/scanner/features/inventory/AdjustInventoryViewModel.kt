/*
 * Holds the adjustment form for a product at an outlet: the selected outlet, the pending
 * adjustment and the entry point combine into formState, which submission and validation read.
 * Field edits and validation errors both go into adjustmentStateFlow. Submitting a variant
 * adjustment stores the update in the data store and resets the form synchronously. A standard
 * product's update instead runs in viewModelScope, and isSubmitting brackets both paths.
 */
package com.garbenia.scanner.features.inventory

import app.analytics.AnalyticsLogger
import androidx.lifecycle.M_2
import androidx.lifecycle.i
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.DefaultEntryPoint
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.inventory.data.InventoryFormEmpty
import com.garbenia.scanner.features.inventory.data.InventoryRecord
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import com.garbenia.scanner.features.inventory.data.Loaded
import com.garbenia.scanner.features.products.data.ProductsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.VariantAdjustmentSaved
import jalderel.form.FormEvent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

@HiltViewModel
class AdjustInventoryViewModel @Inject constructor(
    internal val inventoryRepository: InventoryRepository,
    private val inventoryUpdateRepository: InventoryDataStore,
    internal val productsRepository: ProductsRepository,
    internal val analytics: AnalyticsLogger,
) : ViewModel() {
    /**
     * Starts at DefaultEntryPoint, and the entry point is one of formState's three inputs.
     */
    val entryPointFlow = MutableStateFlow(DefaultEntryPoint)
    /**
     * Holds a pending dialog entry, where null means there is none, and clearDialog sets it back
     * to null.
     */
    val dialogFlow = MutableStateFlow<InventoryEntry?>(null)
    internal val events = M_2<OneShotValue<FormEvent>>()
    val isSubmitting = MutableStateFlow(false)

    val selectedItemFlow = MutableStateFlow<Outlet?>(null)

    /**
     * Starts from AdjustableProduct.initial, which asks for the product to be loaded.
     */
    val adjustmentStateFlow = MutableStateFlow(AdjustableProduct.initial)

    /**
     * Stays InventoryFormEmpty until an outlet is chosen and the product is there; a standard
     * product's edit loads it first (buildFormState). With WhileSubscribed, value only follows the
     * inputs while something collects it.
     */
    val formState: StateFlow<InventoryRecord> = combine(
        selectedItemFlow,
        adjustmentStateFlow,
        entryPointFlow,
    ) { outlet, state, entryPoint ->
        buildFormState(outlet, state, entryPoint)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), InventoryFormEmpty)

    fun clearDialog() {
        dialogFlow.update { null }
    }

    fun setSelectedItem(outlet: Outlet?) {
        selectedItemFlow.update { outlet }
    }

    /** setSelectedItem under the name the outlet pick (app.ui.lambdas.SwitchingLambda) calls. */
    fun setOutlet(outlet: Outlet?) = setSelectedItem(outlet)

    fun submitInventoryAdjustments(entryPoint: LightboxProductType) {
        // Returns before isSubmitting is set when the form hasn't loaded, so no flag is left set.
        val state = formState.value as? Loaded ?: return
        // When validation fails it writes the field errors into the state and the submission stops
        // here.
        if (!validateAdjustment()) {
            return
        }
        val updatedInventory = state.inventoryAdjustment
        // The elvis return only narrows the type; a null reason ends the call without submitting.
        val newReason = updatedInventory.adjustmentReason ?: return
        val inventoryUpdate = InventoryUpdate(
            productId = state.productInfo.productId,
            outletId = state.outlet.id,
            existingQuantity = updatedInventory.existingQuantity,
            adjustmentQuantity = updatedInventory.adjustmentQuantity,
            adjustmentReason = newReason,
        )
        // The flag is cleared once the variant update is stored, or on the launched path once the
        // repository call finishes.
        isSubmitting.update { true }
        if (entryPoint == LightboxProductType.VARIANT_PRODUCT_TYPE) {
            // The variant path stores the update in the data store's selection and makes no
            // repository call here.
            inventoryUpdateRepository.selection.update { inventoryUpdate }
            // The reset uses shouldLoadProduct = false, unlike AdjustableProduct.initial, so the
            // product is not marked for reloading.
            adjustmentStateFlow.update {
                AdjustableProduct(
                    productInfo = null,
                    adjustment = InventoryAdjustment.DEFAULT,
                    shouldLoadProduct = false,
                )
            }
            events.i(OneShotValue(VariantAdjustmentSaved))
            isSubmitting.update { false }
        } else {
            val description = state.productInfo.getDisplayName()
            // The finally block clears isSubmitting even if the call throws or the coroutine is
            // cancelled.
            viewModelScope.launch {
                try {
                    submitInventoryAdjustments(inventoryUpdate, description)
                } finally {
                    isSubmitting.update { false }
                }
            }
        }
    }

    /**
     * Both checks run before returning, so a missing reason and a bad quantity are flagged
     * together; for example, reason null and quantity 0 set both errors and return false.
     */
    fun validateAdjustment(): Boolean {
        val isFormValid = formState.value as? Loaded ?: return false
        val isReasonValid = if (isFormValid.inventoryAdjustment.adjustmentReason.isNullOrEmpty()) {
            adjustmentStateFlow.update {
                it.withAdjustment(adjustment = it.adjustment.copy(
                    adjustmentReasonError = R.string.inventory_reason_selection_hint,
                ))
            }
            false
        } else true
        // The quantity must be strictly positive, so 0.00 and any negative value get the quantity
        // error.
        val isQuantityValid = if (isFormValid.inventoryAdjustment.adjustmentQuantity > BigDecimal.ZERO) {
            true
        } else {
            adjustmentStateFlow.update {
                it.withAdjustment(adjustment = it.adjustment.copy(
                    adjustmentQuantityError = R.string.inventory_quantity_selection_error,
                ))
            }
            false
        }
        return isReasonValid && isQuantityValid
    }
}
