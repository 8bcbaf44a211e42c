package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.features.data.Feature
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.search.data.SearchRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import domain.sell.SearchIdle
import domain.sell.SearchLoading
import domain.sell.SearchState
import javax.inject.Inject
import com.garbenia.scanner.features.login.data.local.LoginLocalAuthError
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleDraft
import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.EntryTypeParcel
import inventory.report.NoEntry
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
@HiltViewModel
class ProductLookupViewModel @Inject constructor(
    internal val searchRepository: SearchRepository,
    internal val analytics: AnalyticsLogger,
    internal val productsRepository: ProductsRepository,
    internal val hardwareScannerManager: HardwareScannerManager,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val saleRepository: DataStoreSaleRepository,
    internal val accountRepository: AccountRepository,
    featuresRepository: FeaturesRepository,
    loginSessionManager: LoginSessionManager,
) : ViewModel() {
    internal val loginState = loginSessionManager.sessionState

    /** The product a scan or the results picked, for the lightbox; taken once. */
    internal val selectedProduct = MutableStateFlow<OneShotValue<LightboxRequest>?>(null)
    val isDismissed = MutableStateFlow(false)
    val lookupState = MutableStateFlow<SearchState>(SearchLoading)

    /** A scanned code that matched no product, shown until cleared. */
    internal val productLookupResult = MutableStateFlow<SkuNotFound?>(null)
    val productLookupResultFlow = productLookupResult.asStateFlow()

    /** The last scan's feedback (all clear, or rejected); taken once. */
    internal val productSearchError = MutableStateFlow<OneShotValue<ScanFilter>?>(null)
    val productSearchErrorFlow = productSearchError.asStateFlow()

    internal val searchTermState = MutableStateFlow("")

    /** The logged-in account's settings as onSettingsChanged keeps them: currency symbol, retailer, tax-exclusive. */
    internal val barcodeInput = MutableStateFlow("")
    internal val selectedSaleState = MutableStateFlow<String?>(null)
    internal val isRefreshing = MutableStateFlow(false)

    /**
     * Eagerly keeps the sale observed from construction, with or without UI subscribers.
     */
    val saleState = saleRepository.observe()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Selling from the look-up: the feature is on, and a logged-in account with a retailer. */
    val isMobileSellingEnabled: StateFlow<Boolean> = combine(
        featuresRepository.isEnabled(Feature.SCANNER_SELLING),
        loginSessionManager.sessionState,
        selectedSaleState,
    ) { isEnabled, session, retailerId ->
        isEnabled && isMobileSellingEnabled(session is LoggedIn, retailerId)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        viewModelScope.launch { observeSearchTerms() }
        viewModelScope.launch { observeAccountSettings(loginSessionManager) }
    }

    /**
     * An empty term resets to loading; a non-empty term dismisses the current result and only
     * moves loading to idle, leaving other states as they are.
     */
    fun onSearchTermChanged(searchTerm: String) {
        searchTermState.value = searchTerm
        if (searchTerm.isEmpty()) {
            lookupState.value = SearchLoading
        } else {
            markDismissed()
            if (lookupState.value is SearchLoading) {
                lookupState.value = SearchIdle
            }
        }
    }

    fun markDismissed() {
        isDismissed.value = true
    }

    /** The search's state: loading, idle, empty or the products found. */
    val uiState: StateFlow<SearchState> = lookupState

    /** The product to open in the lightbox; taken once. */
    val lightboxEvent: StateFlow<OneShotValue<LightboxRequest>?> = selectedProduct

    /** The search field's text. */
    val searchQuery: StateFlow<String> = searchTermState

    /** A search is running for a typed term. */
    val isLoading: Flow<Boolean> = combine(lookupState, searchTermState) { state, term ->
        state is SearchLoading && term.isNotEmpty()
    }

    /** The signed-in user's first name. */
    val title: Flow<String> = flow { accountRepository.userFlow.collect(FirstWordCollector(this)) }

    /** A scanned code that matched no product. */
    val scanResult: StateFlow<SkuNotFound?> = productLookupResultFlow

    /** The last scan's feedback to play; taken once. */
    val scanFeedbackEvent: StateFlow<OneShotValue<ScanFilter>?> = productSearchErrorFlow

    /** The session could not be checked for want of a connection. */
    val isOffline: StateFlow<Boolean> = loginSessionManager.sessionState
        .map { it == LoginLocalAuthError.Offline }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** The last code the scanner read. */
    val lastScannedBarcode = MutableStateFlow("")

    /** The user may add products. */
    val showAddProduct: StateFlow<Boolean> = flow { accountRepository.userFlow.collect(AddProductPermissionCollector(this)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** The catalog search is offered: the user may add products and has typed a term. */
    val hasJaldeRel: Flow<Boolean> = combine(showAddProduct, searchTermState) { canAdd, term -> canAdd && term.isNotBlank() }

    /** The register the look-up works for, by name. */
    val outletName: StateFlow<String> = userPreferencesRepository.registerName
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /** The sale in progress (an empty one until a sale is stored). */
    val sale: StateFlow<Sale> = saleState
        .map { it ?: emptySale() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptySale())

    /** The scanner reads codes into the look-up while on. */
    internal val isScannerOn = MutableStateFlow(true)

    fun onSearchQueryChanged(term: String) = onSearchTermChanged(term)

    /** Searches the typed term now, without waiting for typing to pause. */
    fun onSearch() {
        val term = searchTermState.value
        if (term.isNotEmpty()) viewModelScope.launch { onSearchTermCollected(term) }
    }

    fun onClearSearch() = onSearchTermChanged("")

    /** A result was tapped: its lightbox opens (a variant family's, for a variant). */
    fun onProductClicked(productId: String, isVariant: Boolean) {
        selectedProduct.update {
            OneShotValue(
                LightboxRequest(productId, if (isVariant) EntryTypeParcel(EntryType.SEARCHED, productId) else NoEntry, EntryType.SEARCHED)
            )
        }
    }

    fun onScanResultDismissed() {
        productLookupResult.value = null
    }

    /** Turns reading scans into the look-up on or off; a scan read while off is ignored. */
    fun onScannerToggled() {
        isScannerOn.update { !it }
    }

    /** Keeps the sale as the look-up changed it. */
    fun onSaleAction(sale: Sale) {
        viewModelScope.launch { saleRepository.update { sale } }
    }

    private fun emptySale() = Sale(SaleDraft("", "", Instant.EPOCH, "", ""))
}
