/*
 * Gives the tabs screen its session manager, its preferences repository and a syncing flag derived
 * from the account repository's user flow.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.account.DataStoreFlow
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TabsViewModel @Inject constructor(
    val loginSessionManager: LoginSessionManager,
    val userPreferencesRepository: UserPreferencesRepository,
    accountRepository: AccountRepository
) : ViewModel() {

    /**
     * DataStoreFlow wraps the user flow and its result is cast to a Boolean flow; stateIn holds it
     * in viewModelScope, reads false before the first emission and collects upstream only while
     * subscribed.
     */
    val syncing: StateFlow<Boolean> = (DataStoreFlow(accountRepository.userFlow, 3) as kotlinx.coroutines.flow.Flow<Boolean>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
}

/** The tabs view model under the name the pick-and-pack screen uses. */
typealias PickAndPackViewModel = TabsViewModel
