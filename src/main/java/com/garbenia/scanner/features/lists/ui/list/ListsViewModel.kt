/*
 * Holds what the lists screen reads: the repository's list flow, taken once when the view model is
 * built, and a nullable one-shot navigation target. It also exposes the session manager, which the
 * screen maps to a signed-in flag.
 */
package com.garbenia.scanner.features.lists.ui.list

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ListsViewModel @Inject constructor(
    internal val listsRepository: ListsRepository,
    val loginSessionManager: LoginSessionManager,
    internal val analytics: AnalyticsLogger,
) : ViewModel() {
    val lists = listsRepository.getLists()
    /**
     * Starts as null, which the screen treats as no pending navigation.
     */
    val selectedList = MutableStateFlow<OneShotValue<NavigateToNewList>?>(null)
}
