package com.garbenia.scanner.features.customer.ui.customerDetails

import app.analytics.AnalyticsLogger as AnalyticsClient
import analyticsevents.AnalyticEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoading
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryAnalytics as SalesHistoryAnalyticsHandler
import app.account.remote.UserApi as UserService

/**
 * Customer details view model
 */
@HiltViewModel
class CustomerDetailsViewModel @Inject constructor(
    internal val accountRepository: AccountRepository,
    internal val userService: UserService,
    internal val salesHistoryAnalyticsHandler: SalesHistoryAnalyticsHandler,
    internal val loginSessionManager: LoginSessionManager,
    internal val userPreferencesRepository: UserPreferencesRepository,
    private val analyticsClient: AnalyticsClient,
    saleRepository: DataStoreSaleRepository,
) : ViewModel() {
    /**
     * The current sale the app is working on.
     */
    val saleDetails = saleRepository.observe()

    /**
     * Customer UI state.
     */
    val customerState = MutableStateFlow<CustomerDetailsBase>(Loading)

    /**
     * Sales history UI state, starting out as loading.
     */
    val salesHistoryState = MutableStateFlow<SalesHistoryPlaceholder>(SalesHistoryLoading)

    init {
        // Runs once per view model instance, so recomposition and configuration changes do not log
        // the screen again.
        analyticsClient.logEvent(AnalyticEvent.CustomerDetailsScreenAppeared)
        // Start observing customer info
        viewModelScope.launch {
            // A sale without a customer gives the empty state (onSaleChanged).
            collectSaleDetails()
        }
        // The customer's sales history is loaded by the sales history screen (SalesHistoryLoader
        // is not joined yet), so it stays in its loading state here.
    }

    /**
     * Called when the viewing history button has been clicked to log appropriate analytics.
     */
    fun logViewHistoryClick() {
        analyticsClient.logEvent(AnalyticEvent.CustomerDetailsViewHistoryButtonClicked)
    }
}
