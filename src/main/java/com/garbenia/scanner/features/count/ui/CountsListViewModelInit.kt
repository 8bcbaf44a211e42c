package com.garbenia.scanner.features.count.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun ConsignmentsViewModel.startLoginObserver() {
    combine(sessionState, hasPermission) { error, authorized ->
        mapLoginState(error, authorized)
    }.collectLatest { state ->
        publishAuthState(state)
    }
    // Runs only after the combined flow completes, because collectLatest suspends until then.
    syncConsignments()
}

/**
 * The count list opened: the login and permission check starts publishing the screen's state, and
 * a list that shows nothing yet ([selectedItems] 0) asks for a sync of the counts.
 */
fun ConsignmentsViewModel.onCreate(selectedItems: Int) {
    viewModelScope.launch { startLoginObserver() }
    if (selectedItems == 0) syncConsignments()
}
