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
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleLine
import com.garbenia.scanner.features.sell.remote.computeLinePrice
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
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
    internal val userPreferencesRepository: UserPreferencesRepository,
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

    internal val mutablePricingState: MutableStateFlow<PricingState> = MutableStateFlow(PricingState.Loading)
    val pricingState: StateFlow<PricingState> = mutablePricingState

    /** The line this screen edits, null while loading or once it is removed. */
    val lineItem: StateFlow<LineItem?> =
        sale.map { it?.findLineItem(_lineItemId) }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The backend's calculation of this line, null until the sale has been calculated. */
    val calculatedLineItem: StateFlow<CalculatedSale.CalculatedLineItem?> =
        sale.map { it?.calculatedSale?.itemsByIndex?.get(_lineItemId) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    internal val isTaxExclusive: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val pendingEdit: MutableStateFlow<PricingFormState?> = MutableStateFlow(null)
    private val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The error the screen shows (the line is gone from the sale), null when there is none. */
    internal val mutableError: MutableStateFlow<LineItemDetailsState.Error?> = MutableStateFlow(null)

    /**
     * The pending edit as the screen shows it: the form with the line's current price and note,
     * Empty while the line is loading or once it is removed.
     */
    internal val pendingEditState: StateFlow<LineItemDetailsState> =
        combine(pendingEdit, lineItem) { form, line ->
            if (form == null || line == null) LineItemDetailsState.Empty
            else LineItemDetailsState(form.copy(calculatedItemPrice = line.overridePrice ?: line.originalPrice, note = line.note))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LineItemDetailsState.Empty)

    init {
        viewModelScope.launch { syncIsTaxExclusive() }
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

    val lineItemId: String get() = _lineItemId

    /** Applies [block] to this screen's line, when the sale still holds it. */
    private fun updateLine(block: SaleLine.(LineItem) -> Unit) = viewModelScope.launch {
        saleRepository.update { sale ->
            val line = sale.findLineItem(_lineItemId) ?: return@update sale
            Sale(sale.toBuilder().apply { replaceItem(LineItem(line.toBuilder().apply { block(line) })) })
        }
    }

    fun onUpdateQuantity(newQuantity: BigDecimal) {
        updateLine { quantity = newQuantity }
    }

    fun onUpdateNote(note: String) {
        updateLine { this.note = note }
    }

    /**
     * A discount in percent (unparseable text counts as none) sets the override price to the
     * original price less that share; a negative discount is a markup.
     */
    fun onUpdateDiscount(text: String) {
        updateDiscountLine(text)
    }

    private fun updateDiscountLine(text: String): Job {
        val discount = (text.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
        return updateLine {
            tax = if (discount.signum() == 0) BigDecimal.ZERO else discount.stripTrailingZeros()
            this.discount = computeLinePrice(null, isTaxExclusive.value, null, tax, originalPrice)?.roundToCents()
        }
    }

    /** An empty price removes the override; otherwise the discount follows from it. */
    fun onUpdatePrice(text: String) {
        updatePriceLine(text)
    }

    private fun updatePriceLine(text: String): Job {
        val price = if (text.isBlank()) null else (text.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO).roundToCents()
        return updateLine {
            discount = price
            tax = when {
                price == null -> tax
                price.compareTo(originalPrice) == 0 || originalPrice.signum() == 0 -> BigDecimal.ZERO
                else -> BigDecimal.ONE.subtract(price.divide(originalPrice, MathContext.DECIMAL128))
                    .multiply(BigDecimal(100)).roundToCents()
            }
        }
    }

    fun onRemoveFromCart(onRemoved: () -> Unit) {
        viewModelScope.launch { removeFromCart(onRemoved) }
    }

    fun onClearError() = clearError()

    /** The price stepper's value. */
    fun onPriceChange(price: BigDecimal) = onUpdatePrice(price.toPlainString())

    fun onNoteChange(note: String) = onUpdateNote(note)

    /** The override text is typed into the form; it is applied to the sale when the field loses focus. */
    fun onOverrideChange(formState: PricingFormState, value: String) =
        LineItemUpdater(this, 0)(value, PricingState.Loaded(formState))

    /** The discount text is typed into the form; it is applied to the sale when the field loses focus. */
    fun onDiscountChange(formState: PricingFormState, value: String) =
        LineItemUpdater(this, 1)(value, PricingState.Loaded(formState))

    /**
     * A field losing focus applies what is typed, as Done does; a field's first focus event (its composition, before
     * anything is typed) finds the form as the sale holds it and changes nothing.
     */
    fun onPriceFocusChanged(formState: PricingFormState) = onFinishItem {}

    fun onDiscountFocusChanged(formState: PricingFormState) = onFinishItem {}

    fun onRemoveItem() = onRemoveFromCart {}

    /**
     * A price or discount still typed into its field (focus not yet left) is applied first; then
     * [onFinished] runs, after the sale is saved.
     */
    fun onFinishItem(onFinished: () -> Unit) {
        val edit = pendingEdit.value
        val saved = pricingForm.value
        viewModelScope.launch {
            isSaving.value = true
            when {
                edit == null || saved == null -> null
                edit.calculatedPrice != saved.calculatedPrice -> updatePriceLine(edit.calculatedPrice)
                edit.calculatedDiscount != saved.calculatedDiscount -> updateDiscountLine(edit.calculatedDiscount)
                else -> null
            }?.join()
            isSaving.value = false
            onFinished()
        }
    }

    companion object {
        /** Absolute value rounded to cents as a plain string, or "0.0" when absent. */
        @JvmStatic
        fun formatAmount(decimal: BigDecimal?): String =
            decimal?.abs()?.roundToCents()?.toPlainString() ?: "0.0"
    }
}
