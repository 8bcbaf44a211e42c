package com.mitenex.saleshistory.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import embedded.DetailsContext
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder

class EmbeddableListViewModel(
    private val context: DetailsContext,
    private val networkingClient: ApolloClientHolder,
    filtersRepository: SalesFiltersState = SalesFiltersState,
) : ViewModel() {
    private val state = MutableStateFlow<EmbeddedSalesHistoryState>(EmbeddedSalesHistoryState.Initial)

    init {
        // Loading starts on construction, so every new instance fetches once. The job is cancelled
        // with viewModelScope when the view model is cleared.
        viewModelScope.launch { loadSalesFor(context, filtersRepository) }
    }

    fun reloadPermissions() {
        // Each call launches a separate coroutine. Overlapping calls run side by side rather than
        // being merged.
        viewModelScope.launch { reloadEmbeddedPermissions(context) }
    }
}
