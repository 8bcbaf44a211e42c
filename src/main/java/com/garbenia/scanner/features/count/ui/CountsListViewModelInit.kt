package com.garbenia.scanner.features.count.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

private suspend fun ConsignmentsViewModel.startLoginObserver() {
    combine(hasPermission, accountPermissions) { error, authorized ->
        mapLoginState(error, authorized)
    }.collectLatest { state ->
        publishAuthState(state)
    }
    // Runs only after the combined flow completes, because collectLatest suspends until then.
    syncConsignments()
}
