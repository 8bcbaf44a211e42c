/*
 * Builds account-screen state from the account, session, preferences and register repositories.
 * The MutableStateFlows are writable within the module and exposed as read-only StateFlows.
 * Construction launches a non-forced feature fetch, logs the view event, runs
 * refreshRetailerIdOnLogin on every sessionState emission and starts observeScannerSelling. All
 * coroutines run in viewModelScope, so they stop when the view model is cleared.
 */
package com.garbenia.scanner.features.account.ui

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.selectedRegisterId
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.data.local.LogoutHelper
import com.garbenia.scanner.features.sell.data.RegisterRepository
import com.garbenia.scanner.features.sell.domain.Register
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AccountViewedEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds UI state for the account screen.
 * */
@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    accountRepository: AccountRepository,
    loginSessionManager: LoginSessionManager,
    registerRepository: RegisterRepository,
    val analytics: AnalyticsLogger,
    val userPreferencesRepository: UserPreferencesRepository,
    val logoutHelper: LogoutHelper,
    val featuresRepository: FeaturesRepository
) : ViewModel() {
    /** Username of each account emitted by the repository ("" for an account without one). */
    val accountDataSource: Flow<String> = object : Flow<String?> {
        // Each collection of this flow starts a new collection of userFlow. Every user is mapped
        // to its username through AccountIdMapCollector.
        override suspend fun collect(collector: FlowCollector<String?>) {
            accountRepository.userFlow.collect(AccountIdMapCollector(collector))
        }
    }.map { it.orEmpty() }
    val sessionState = loginSessionManager.sessionState
    /**
     * Returns the same instance as userPreferencesRepository.
     */
    val userPreferences: UserPreferencesRepository get() = userPreferencesRepository
    /**
     * The retailer id, null until it is read once the session is logged in.
     */
    internal val _registers = MutableStateFlow<String?>(null)
    val registers: StateFlow<String?> = _registers
    /** The error of the last register switch, null when there is none to show. */
    internal val _pendingRegister = MutableStateFlow<AccountErrorState?>(null)
    val pendingRegister: StateFlow<AccountErrorState?> = _pendingRegister
    internal val _showLogoutDialog = MutableStateFlow(false)
    val showLogoutDialog: StateFlow<Boolean> = _showLogoutDialog
    internal val _loggingOut = MutableStateFlow(false)
    val loggingOut: StateFlow<Boolean> = _loggingOut
    /**
     * Emits null while a logout is in progress. Otherwise it emits the register looked up by the
     * stored selectedRegisterId. For example, if loggingOut is true, the result is null whatever
     * the stored id is. combine waits for one value from each source, and loggingOut, being a
     * StateFlow, supplies its value immediately.
     */
    val selectedRegister: StateFlow<Register?> = combine(
        loggingOut,
        userPreferencesRepository.dataStore.data.map { it.selectedRegisterId }
    ) { isLoggingOut, registerId ->
        if (isLoggingOut) null else registerRepository.getRegister(registerId)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    init {
        viewModelScope.launch {
            featuresRepository.fetchFeatures(forceRefresh = false)
        }
        // The event is logged synchronously in the constructor, once for each view model instance.
        analytics.logEvent(AccountViewedEvent)
        viewModelScope.launch {
            sessionState.collect { refreshRetailerIdOnLogin() }
        }
        viewModelScope.launch { observeScannerSelling() }
    }

    /**
     * Delegates to onClearErrors.
     */
    fun clearRegisterErrors() = onClearErrors()

    fun logOut() {
        // Launched in viewModelScope, so the logout is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { logout() }
    }
}
