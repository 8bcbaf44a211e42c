package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.features.account.DataStoreFlow
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.addproduct.shared.MappedFlow
import com.garbenia.scanner.features.features.data.Feature
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.search.data.SearchRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.sell.SearchIdle
import domain.sell.SearchLoading
import search.SearchState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal enum class LookupSearchMode { Barcode, ProductSearch }

@OptIn(FlowPreview::class)
@HiltViewModel
class ProductLookupViewModel @Inject constructor(
    internal val searchRepository: SearchRepository,
    private val vendAnalytics: AnalyticsLogger,
    internal val productsRepository: ProductsRepository,
    internal val hardwareScannerManager: HardwareScannerManager,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val saleRepository: DataStoreSaleRepository,
    internal val accountRepository: AccountRepository,
    featuresRepository: FeaturesRepository,
    loginSessionManager: LoginSessionManager,
) : ViewModel() {
    internal val loginState = loginSessionManager.sessionState

    private val accountSettingsFlow = DataStoreFlow(accountRepository.dataStore, 5)
    private val accountSessionFlow = DataStoreFlow(accountRepository.dataStore, 6)

    internal val selectedProduct = MutableStateFlow<Product?>(null)
    val isDismissed = MutableStateFlow(false)
    val lookupState = MutableStateFlow<SearchState>(SearchLoading)

    internal val productLookupResult = MutableStateFlow<Product?>(null)
    val productLookupResultFlow = productLookupResult.asStateFlow()

    internal val productSearchError = MutableStateFlow<LookupSearchMode?>(null)
    val productSearchErrorFlow = productSearchError.asStateFlow()

    internal val searchTermState = MutableStateFlow("")
    internal val barcodeInput = MutableStateFlow("")

    internal val selectedSaleState = MutableStateFlow<Sale?>(null)
    private val productFieldMapper = MappedFlow(userPreferencesRepository.productFieldMapperFlow, 2)
    internal val isRefreshing = MutableStateFlow(false)

    /**
     * Eagerly keeps the sale observed from construction, with or without UI subscribers.
     */
    val saleState = saleRepository.observe()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val preferencesState = userPreferencesRepository.taxFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val isMobileSellingEnabled: StateFlow<Boolean> = combine(
        featuresRepository.isEnabled(Feature.SCANNER_SELLING),
        preferencesState,
    ) { isEnabled, preferences ->
        preferences == null || isEnabled
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        viewModelScope.launch {
            launch { hardwareScannerManager.connect() }

            // collectLatest cancels handling of an earlier barcode when a new one arrives, so only
            // the latest scan writes its result.
            hardwareScannerManager.events
                .collectLatest { barcode ->
                    withContext(Dispatchers.Main.immediate) {
                        // A fresh scan clears the dismissed flag so its result is shown even after
                        // the user closed the previous one.
                        isDismissed.value = false
                        // Setting the search term also feeds the debounced search below, so a
                        // scanned code is searched as text too.
                        searchTermState.value = barcode
                        barcodeInput.value = barcode
                        val result = productsRepository.scan(barcode)
                        if (result != null) {
                            productLookupResult.value = result
                            productSearchError.value = null
                        } else {
                            vendAnalytics.error(
                                name = "scanner failed to get product with barcode: $barcode",
                            )
                            productLookupResult.value = null
                            lookupState.value = SearchLoading
                        }
                    }
                }
        }

        viewModelScope.launch {
            // Typing quickly within 250 ms triggers one search for the final text, and a repeated
            // identical term is not searched again; a change in the product list re-runs the
            // current term.
            combine(
                searchRepository.products(),
                searchTermState.debounce(250).distinctUntilChanged(),
            ) { products, searchTerm -> products to searchTerm }.collectLatest { (products, searchTerm) ->
                when {
                    // With no term or an empty local catalogue, nothing is queried and the state
                    // stays loading.
                    searchTerm.isEmpty() -> lookupState.value = SearchLoading
                    products.isEmpty() -> lookupState.value = SearchLoading
                    else -> {
                        lookupState.value = SearchLoading
                        val results = productsRepository.search(searchTerm)
                        if (results.isEmpty()) {
                            lookupState.value = SearchIdle
                            // With no text matches, the term is tried as a barcode; a null result
                            // clears any earlier single-product result.
                            val result = productsRepository.scan(searchTerm)
                            productLookupResult.value = result
                            productSearchError.value = null
                        } else {
                            lookupState.value = SearchIdle
                            // Text matches exist, so the single lookup result is cleared in favour
                            // of the list.
                            productLookupResult.value = null
                            productSearchError.value = null
                        }
                    }
                }
            }
        }

        // Sync whenever the session becomes logged in, showing the refreshing state meanwhile.
        viewModelScope.launch {
            loginSessionManager.sessionState
                .collectLatest { isLoggedIn ->
                    if (isLoggedIn) {
                        isRefreshing.value = true
                        try {
                            // These run in order, and a failure skips the remaining ones.
                            productsRepository.synchronize()
                            searchRepository.synchronize()
                            accountRepository.synchronize()
                        } catch (t: Throwable) {
                            vendAnalytics.error(
                                name = "failed to sync",
                                exception = t,
                            )
                        } finally {
                            isRefreshing.value = false
                        }
                    }
                }
        }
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
