package com.garbenia.scanner.features.jalderel.importvariant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.pricing.PriceCalculator
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.jalderel.catalog.CatalogImportIdle
import com.garbenia.scanner.features.jalderel.catalog.CatalogImportState
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.M_2
import app.proto.user.User
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.features.account.data.CurrencyDetails
import com.garbenia.scanner.features.addproduct.ui.model.PriceField
import com.garbenia.scanner.features.jalderel.catalog.CatalogEvent
import com.garbenia.scanner.features.jalderel.catalog.CatalogEventKindSecond
import jalderel.form.CurrencyInfo
import jalderel.form.JaldeRelImportVariantFormState
import jalderel.form.Markup
import jalderel.form.PricingInfo
import jalderel.form.PricingInput
import jalderel.form.RetailPrice
import jalderel.form.SupplyPrice
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.jalderel.importvariant.onImportRequested as importRequested

/**
 * The import of a catalog product's variant family, as a new family or into an existing one (routes
 * import_variant_family and import_variant_child). Its actions are the extension functions beside it in this
 * package.
 */
@HiltViewModel
class JaldeRelImportVariantViewModel @Inject constructor(
    internal val jaldeRelRepository: JaldeRelRepository,
    internal val pricingCalculator: PriceCalculator,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val productService: ProductsApi,
    internal val analytics: AnalyticsLogger,
    internal val accountRepository: AccountRepository,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val importStateFlow = MutableStateFlow<CatalogImportState>(CatalogImportIdle)
    val importState: StateFlow<CatalogImportState> = importStateFlow

    val familyStateFlow = MutableStateFlow(
        JaldeRelImportVariantFormState(null, StringInput(""), emptyList(), emptyList(), null)
    )
    val familyState: StateFlow<JaldeRelImportVariantFormState> = familyStateFlow

    /** The chosen variants' prices (by variant id): the catalog's until others are typed; the import sends them. */
    val pricesByVariantId = mutableMapOf<String, PricingInfo>()

    /** The chosen variants' product codes (by variant id), as loaded and edited; the import checks and sends them. */
    val skuCodesByFamilyId = mutableMapOf<String, ImmutableList<ProductCodeFragment>>()

    /** The same codes, as the SKU generation reads them. */
    val skuCodesByFamily: Map<String, List<ProductCodeFragment>> get() = skuCodesByFamilyId

    /** The retailer's currency and tax, as the price calculation takes them (loaded with the family). */
    val settingsFlow = MutableStateFlow(CurrencyInfo())

    /** The user may see supply prices (loadSupplyCostPermission). */
    val supplyPriceEnabledFlow = MutableStateFlow(false)

    private val errorEventsFlow = MutableStateFlow<Any?>(null)

    /** The last error the import met (a network failure, a failed SKU generation); null: none. */
    val errorEvents: StateFlow<Any?> = errorEventsFlow

    fun emitEvent(event: Any) {
        errorEventsFlow.value = event
    }

    /** The event sent once the family and its pricing settings are loaded. */
    val loadedEventValue: CatalogEvent get() = CatalogEventKindSecond.INSTANCE

    /**
     * One price typed for a variant: a number recalculates the others through the price calculator with the
     * retailer's settings; text that is not a number clears the fields it feeds (all three for a supply price,
     * markup and retail price for the others).
     */
    fun calculatePrice(input: PricingInput, pricingInfo: PricingInfo): PricingInfo {
        val amount = input.stringValue.toBigDecimalOrNull()
            ?: return when (input.type) {
                PriceField.SUPPLY_PRICE -> PricingInfo(BigDecimalInput.EMPTY, BigDecimalInput.EMPTY, BigDecimalInput.EMPTY)
                PriceField.RETAIL_PRICE, PriceField.MARKUP ->
                    pricingInfo.copy(markup = BigDecimalInput.EMPTY, retailPrice = BigDecimalInput.EMPTY)
            }
        val priceChange = when (input.type) {
            PriceField.SUPPLY_PRICE -> SupplyPrice(amount)
            PriceField.RETAIL_PRICE -> RetailPrice(amount)
            PriceField.MARKUP -> Markup(amount)
        }
        return pricingCalculator.updatePricing(pricingInfo, priceChange, amount, settingsFlow.value, input.stringValue)
    }

    /** The import asked for from the app bar: onImportRequested (its checks, then the import) in the view model's scope. */
    fun onImportRequested(onSuccess: () -> Unit) {
        viewModelScope.launch { importRequested(onSuccess) }
    }

    private val eventsLiveData = androidx.lifecycle.MutableLiveData<String>()

    /** A scanned code that matched one of the family's variants: that variant's id, for the list to tick. */
    val events: androidx.lifecycle.LiveData<String> = eventsLiveData

    private val pendingEventsLiveData = M_2<com.garbenia.scanner.core.shared.util.OneShotValue<com.garbenia.scanner.features.jalderel.catalog.CatalogEvent>>()

    /** The confirmation the screen asks for next (discard the changes, or close); taken once. */
    val pendingEvents: M_2<com.garbenia.scanner.core.shared.util.OneShotValue<com.garbenia.scanner.features.jalderel.catalog.CatalogEvent>> = pendingEventsLiveData

    /** The SKU rows a chosen variant without codes of its own starts from: one empty primary row. */
    val defaultSkuCodes: List<ProductCodeFragment> get() = listOf(ProductCodeFragment(position = 0, isPrimary = true))

    /** A scanned code: the variant carrying it is ticked in the list. */
    fun onBarcodeScanned(barcode: String) {
        familyStateFlow.value.variants.firstOrNull { variant -> variant.productCodes.any { it.sku == barcode } }
            ?.let { eventsLiveData.value = it.variantId }
    }

    /** Back with a selection made: asks to confirm losing it, else leaves at once ([onBack]). */
    fun onBackRequested(hasSelection: Boolean, onBack: () -> Unit) {
        if (hasSelection) {
            pendingEventsLiveData.value = com.garbenia.scanner.core.shared.util.OneShotValue(
                com.garbenia.scanner.features.jalderel.catalog.CatalogEventKindFirst.INSTANCE
            )
        } else {
            onBack()
        }
    }
}

/** The currency's name, as the import's settings read it. */
internal val CurrencyDetails.currencyName: String get() = name

/** The user's permissions, as the supply-cost check reads them. */
internal val User.permissionsList get() = permissions
