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
        viewModelScope.launch { collectBarcodes() }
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
}
