package com.mitenex.saleshistory.ui.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Index 0 reloads the sales, any other index reloads the permissions.
internal class ReloadAction(
    private val viewModel: SalesHistoryListViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Every invocation starts a new job in the view model's scope. Repeated taps are not
            // coalesced.
            0 -> viewModel.viewModelScope.launch { reloadSalesWork(viewModel) }
            else -> viewModel.viewModelScope.launch { reloadPermissionsWork(viewModel) }
        }
    }
}
