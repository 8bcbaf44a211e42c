package com.garbenia.scanner.features.customer.ui.customerDetails

import app.proto.user.UserDetails
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// What the customer details view model reads from the sale, the session and the stored user.

/** The stored sale's customer; no stored sale has no customer. */
internal val Sale?.customer: Customer? get() = this?.customer

/** The id of the stored sale's customer, null when the sale has none. */
internal val Sale?.currentCustomerId: String? get() = this?.customer?.id

/** The session state: LoggedIn carries the authenticated session, every other state none. */
internal val LoginSessionManager.authenticatedSessionInfo: StateFlow<LoginLocalError> get() = sessionState

/** True unless the state holds an authenticated session (offline, signed out, expired). */
internal fun LoginLocalError?.isNullOrOffline(): Boolean = this !is LoggedIn

/** The store the current user works in: the chosen outlet. */
internal data class CurrentUserStore(val store_id: String)

/** Null until an outlet has been chosen. */
internal suspend fun UserPreferencesRepository.getCurrentUser(): CurrentUserStore? =
    getSelectedOutletId()?.let { CurrentUserStore(it) }

/** The stored user's details. */
internal val AccountRepository.currentUser: Flow<UserDetails> get() = userFlow
