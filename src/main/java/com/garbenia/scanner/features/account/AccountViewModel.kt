/*
 * Exposes the signed-in user's first name to the UI as a StateFlow, mapped from the repository's
 * user flow.
 */
package com.garbenia.scanner.features.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.account.data.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/*
* View model exposing needed account data
* */
@HiltViewModel
internal class AccountViewModel @Inject constructor(
    accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * Holds an empty string until the first user arrives, and the repository flow is collected in
     * viewModelScope only while there are subscribers.
     */
    val accountState = accountRepository.userFlow
        .map { it.firstName }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = "",
        )
}
