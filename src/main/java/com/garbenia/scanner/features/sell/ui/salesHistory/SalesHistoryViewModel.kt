/*
 * Builds the sales history screen state once, when the view model is created. It reads the current
 * login session and the user details, then derives the view permission. From these it assembles a
 * details context and replaces Loading with Loaded. The panel shows a spinner until this coroutine
 * publishes Loaded.
 */
package com.garbenia.scanner.features.sell.ui.salesHistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.remote.UserApi
import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class SalesHistoryViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val userService: UserApi,
    private val loginSessionManager: LoginSessionManager,
    private val salesHistoryAnalyticsHandler: AnalyticsHandler,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Starts as Loading, and stays Loading when no login session exists, because the coroutine
     * returns before it builds a context.
     */
    val state = MutableStateFlow<SalesHistoryState>(SalesHistoryState.Loading)

    init {
        viewModelScope.launch {
            val loginSessionInfo = loginSessionManager.getCurrentSession()
            val user = accountRepository.getUserDetails()
            // The permission is resolved once, before the loop, so every retry reuses it.
            val viewSalesHistoryGranted = user.permissions!!.hasPermission(AccountRepository.Permission.VIEW_SALE_HISTORY)
            if (loginSessionInfo == null) {
                return@launch
            }

            // Rebuild and retry until the state is swapped atomically
            while (true) {
                // This snapshot is the expected value for compareAndSet. If state changes before
                // the swap, the comparison fails and the whole context is rebuilt, including
                // currency and tax settings.
                val currentState = state.value
                val newState = Loaded(
                    context = DetailsContext(
                        accessToken = loginSessionInfo.authState.accessToken ?: "",
                        baseUrl = getGraphQlEndpoint(loginSessionInfo.domainPrefix),
                        currencySymbol = userPreferencesRepository.getCurrencyDetails().currencySymbol,
                        isTaxExclusive = userPreferencesRepository.getIsTaxExclusive(),
                        viewSalesHistoryGranted = viewSalesHistoryGranted,
                        onPermissionsReloadRequested = {
                            accountRepository.observeUserPermissions()
                        },
                    ),
                    analytics = salesHistoryAnalyticsHandler,
                )
                if (state.compareAndSet(currentState, newState)) break
            }
        }
    }
}
