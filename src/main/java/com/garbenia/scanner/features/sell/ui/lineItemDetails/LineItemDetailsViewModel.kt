package com.garbenia.scanner.features.sell.ui.lineItemDetails

import app.analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.SellingRoute
import com.garbenia.scanner.core.shared.util.roundToCents
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import routing.decodeRoute

@HiltViewModel
class LineItemDetailsViewModel @Inject constructor(
    val saleRepository: DataStoreSaleRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    val analytics: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the navigation route, so this view model always tracks the same line item,
     * even if the sale changes underneath it.
     */
    internal val _lineItemId: String =
        savedStateHandle.decodeRoute(SellingRoute.LineItemDetails::class, emptyMap()).id

    /**
     * Null until the repository first emits. Collection stops 5 s after the last subscriber
     * leaves, so a quick configuration change does not restart it.
     */
    private val sale =
        saleRepository.observe().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Null while the sale is loading or when no line item has this id. Both amounts are shown as
     * magnitudes, so the sign of the discount is carried only by shouldDisplayMarkup; a negative
     * discount is shown as a markup.
     */
    private val pricingForm: StateFlow<PricingFormState?> =
        sale.map { current ->
            current?.lineItems?.find { it.id == _lineItemId }?.let { lineItem ->
                PricingFormState(
                    calculatedPrice = formatAmount(lineItem.overridePrice),
                    calculatedDiscount = formatAmount(lineItem.discount),
                    shouldDisplayMarkup = lineItem.discount?.signum() == -1,
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val mutablePricingState: MutableStateFlow<PricingState> = MutableStateFlow(PricingState.Loading)

    internal val pendingEdit: MutableStateFlow<PricingFormState?> = MutableStateFlow(null)
    private val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Null forms are dropped, so once loaded the state never goes back to Loading. Every
            // new form from the sale replaces the Loaded state, including any price typed through
            // updatePrice.
            pricingForm.filterNotNull().collect { form ->
                mutablePricingState.value = PricingState.Loaded(pricingFormState = form)
            }
        }

        viewModelScope.launch {
            // Mirrors whichever form is current, whether it came from the sale or from an edit.
            // Repeats of the same form are skipped.
            mutablePricingState.filterIsInstance<PricingState.Loaded>()
                .map { it.pricingFormState }
                .distinctUntilChanged()
                .collect { pendingEdit.value = it }
        }
    }

    /**
     * Builds from the passed-in state rather than the current value, so an edit based on an older
     * state replaces anything newer. The price is kept as raw text.
     */
    fun updatePrice(price: String, state: PricingState.Loaded): Unit = mutablePricingState.update {
        state.copy(pricingFormState = state.pricingFormState.copy(calculatedPrice = price))
    }

    companion object {
        /** Absolute value rounded to cents as a plain string, or "0.0" when absent. */
        @JvmStatic
        fun formatAmount(decimal: BigDecimal?): String =
            decimal?.abs()?.roundToCents()?.toPlainString() ?: "0.0"
    }
}
