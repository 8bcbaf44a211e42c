package com.garbenia.scanner.features.inventory.variant

import app.analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.EmptyNavParams
import com.garbenia.scanner.core.shared.util.Event
import com.garbenia.scanner.features.inventory.InventoryUiState
import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import com.garbenia.scanner.features.products.data.ProductsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import jalderel.form.FormEvent
import jalderel.form.UiError
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads variant details for the requested products and merges in quantities and notes already held
 * in the inventory data store.
 */
@HiltViewModel
class AdjustVariantInventoryViewModel @Inject constructor(
    internal val inventoryRepository: InventoryRepository,
    inventoryUpdateRepository: InventoryDataStore,
    internal val productsRepository: ProductsRepository,
    private val analytics: AnalyticsLogger
) : ViewModel() {

    internal val navParams = MutableStateFlow<AddEditNavParams>(EmptyNavParams)
    /**
     * Read once per setNavParams call as a snapshot; it is not observed.
     */
    internal val inventoryUpdates = inventoryUpdateRepository.selection.asStateFlow()
    private val selectedVariant = MutableStateFlow<InventoryUpdate?>(null)
    val isAdjusting = MutableStateFlow(false)
    val outcome = MutableStateFlow<InventoryUiState?>(null)
    val events = MutableLiveData<Event<FormEvent>>()

    private val adjustments = MutableStateFlow<ImmutableList<InventoryUpdate>>(persistentListOf())
    val adjustmentsState: StateFlow<ImmutableList<InventoryUpdate>> = adjustments

    private val variants = MutableStateFlow<ImmutableList<VariantProductInformation>>(persistentListOf())
    val variantsState: StateFlow<ImmutableList<VariantProductInformation>> = variants

    /**
     * All three inputs are state flows, so combine emits as soon as it is collected.
     * ViewStateLoading is shown only until then, and upstream stops when nothing collects.
     */
    val viewState: StateFlow<ViewState<AdjustVariantViewState>> =
        combine(selectedVariant, variantsState, navParams, ::adjustVariantViewState)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                ViewStateLoading
            )

    /**
     * Mirrors the data store selection, replacing the whole list on every emission.
     */
    init {
        viewModelScope.launch {
            inventoryUpdateRepository.selection.collect { updates ->
                adjustments.value = updates.toPersistentList()
            }
        }
    }

    fun clearOutcome() {
        outcome.update { null }
    }

    fun setNavParams(params: AddEditNavParams) {
        viewModelScope.launch {
            // Set before the lookup, so viewState reflects the new params even if the lookup
            // fails. Other param types only update this.
            navParams.value = params
            when (params) {
                is AddEditNavParams.AdjustInventoryVariantParams -> {
                    // Null variants are treated as an empty request.
                    val requested = params.variants ?: persistentListOf<InventoryUpdate>()
                    val productIds = requested.map { it.productId }
                    // Taken before the request, so selection changes during the request are not
                    // merged into this result.
                    val updates = inventoryUpdates.value

                    // On failure the current variants list is left unchanged and the screen shows
                    // its error dialog.
                    productsRepository.getVariantDetails(productIds).fold(
                        onFailure = {
                            events.value = Event(UiError)
                        },
                        onSuccess = { adjustableVariants ->
                            val merged = adjustableVariants.map { variant ->
                                val matching = updates.find { it.productId == variant.product.productId } ?: updates.find { it.variantParentId == variant.product.productId }
                                VariantProductInformation(
                                    product = variant.product,
                                    quantity = matching?.quantity,
                                    notes = matching?.note
                                )
                            }
                            variants.value = merged.toPersistentList()
                        }
                    )
                }

                else -> {}
            }
        }
    }

}
