package com.garbenia.scanner.features.inventory.variant

import app.analytics.AnalyticsLogger
import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.EmptyNavParams
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.inventory.InventoryUiState
import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import com.garbenia.scanner.features.products.data.ProductsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import jalderel.form.FormEvent
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adjusts the stock of a variant family's children at the selected outlet: loads the family's variants
 * (fetchVariantProduct), keeps one pending adjustment per variant as the standard form hands them over through the
 * inventory data store (observeInventoryUpdates), and submits them together (submitAdjustments).
 */
@HiltViewModel
class AdjustVariantInventoryViewModel @Inject constructor(
    internal val inventoryRepository: InventoryRepository,
    inventoryUpdateRepository: InventoryDataStore,
    internal val productsRepository: ProductsRepository,
    internal val analytics: AnalyticsLogger
) : ViewModel() {

    internal val navParams = MutableStateFlow<AddEditNavParams>(EmptyNavParams)
    /**
     * The adjustment the standard form last handed over; null once it has been taken into the list.
     */
    @Suppress("UNCHECKED_CAST")
    internal val inventoryUpdates = (inventoryUpdateRepository.selection as MutableStateFlow<InventoryUpdate?>).asStateFlow()
    val selectedOutlet = MutableStateFlow<Outlet?>(null)
    val isAdjusting = MutableStateFlow(false)
    val outcome = MutableStateFlow<InventoryUiState?>(null)
    val events = M_2<OneShotValue<FormEvent>>()

    val adjustmentsState = MutableStateFlow<ImmutableList<InventoryUpdate>>(persistentListOf())

    val variantsState = MutableStateFlow<ImmutableList<VariantProductInformation>>(persistentListOf())

    /** The variant chosen from the family list, with the adjustment already kept for it, while its form is open. */
    val selectedVariant = MutableStateFlow<Pair<VariantProductInformation, InventoryUpdate?>?>(null)

    /**
     * All three inputs are state flows, so combine emits as soon as it is collected.
     * ViewStateLoading is shown only until then, and upstream stops when nothing collects.
     */
    val viewState: StateFlow<AdjustVariantInventoryViewState> =
        combine(selectedOutlet, variantsState, navParams, ::computeViewState)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                ViewStateLoading
            )

    init {
        viewModelScope.launch {
            observeInventoryUpdates(inventoryUpdateRepository)
        }
    }

    fun clearOutcome() {
        outcome.update { null }
    }

    fun setNavParams(params: AddEditNavParams) {
        viewModelScope.launch {
            applyNavParams(params)
        }
    }

    /** The screen's confirm: submits the adjustments kept for the variants. */
    fun onSubmitRequested() {
        viewModelScope.launch {
            submitAdjustments()
        }
    }
}
