/*
 * Holds the customer and sales history UI state for the customer details screen, as two
 * MutableStateFlows. On construction it logs a screen event and starts two coroutines in
 * viewModelScope. The first maps each emitted sale to LoadedCustomer or Error. The second watches
 * customerState and, for each LoadedCustomer, either gets a history state from the analytics
 * handler or calls loadSalesHistory. Because customerState starts as Loading, the history
 * collector does nothing until the first sale produces a customer.
 */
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
import timber.log.Timber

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

    /** The analytics client, as the customer filter's merged lambda (app.data.generated.LambdaDispatcher kind 26) reads it. */
    val analytics: AnalyticsClient get() = analyticsClient

    /**
     * Customer UI state.
     */
    val customerState = MutableStateFlow<CustomerDetailsBase>(Loading)

    /**
     * Sales history UI state, starting out as loading.
     */
    val salesHistoryState = MutableStateFlow<SalesHistoryPlaceholder>(SalesHistoryLoading)

    /**
     * Runs once per view model instance, so the appearance event is logged once per screen entry,
     * not on each recomposition.
     */
    init {
        analyticsClient.logEvent(AnalyticEvent.CustomerDetailsScreenAppeared)
        // Start observing customer info
        viewModelScope.launch {
            // collectLatest drops unfinished work for an older sale when a newer one arrives.
            saleDetails.collectLatest { sale ->
                val customer = sale.customer
                if (customer != null) {
                    // StateFlow ignores a value equal to the current one, and LoadedCustomer is a
                    // data class, so re-emitting the same customer does not restart the history
                    // collector.
                    customerState.value = LoadedCustomer(customer)
                    // Returning here skips the Error assignment below.
                    return@collectLatest
                }
                Timber.d(
                    "Customer not found for id: ${sale.currentCustomerId}, this could be due to launching the app offline and the customer never loaded locally",
                )
                customerState.value = Error
            }
        }
        // Fetch customer sales history
        viewModelScope.launch {
            // Loading and Error states are ignored, so salesHistoryState keeps whatever value it
            // had. If the history work suspends, a newer customer state cancels it.
            customerState.collectLatest { customer ->
                if (customer is LoadedCustomer) {
                    // The session value is read once per customer emission, so a later login does
                    // not by itself re-run this branch.
                    if (loginSessionManager.authenticatedSessionInfo.value.isNullOrOffline()) {
                        // The current history state is passed in, so the handler's result can
                        // depend on it; storeId is null when there is no current user.
                        salesHistoryState.value = salesHistoryAnalyticsHandler.getModeTrackedState(
                            customerId = customer.customer.id,
                            storeId = userPreferencesRepository.getCurrentUser()?.store_id,
                            user = accountRepository.currentUser,
                            currentState = salesHistoryState.value,
                        )
                    } else {
                        loadSalesHistory()
                    }
                }
            }
        }
    }

    /**
     * Called when the viewing history button has been clicked to log appropriate analytics.
     */
    fun logViewHistoryClick() {
        // Only logs the event; the route calls this and then does the navigation.
        analyticsClient.logEvent(AnalyticEvent.CustomerDetailsViewHistoryButtonClicked)
    }
}
