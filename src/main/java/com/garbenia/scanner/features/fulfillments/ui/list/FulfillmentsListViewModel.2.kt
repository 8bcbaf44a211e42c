package com.garbenia.scanner.features.fulfillments.ui.list

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.fulfillments.data.FulfillmentsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AnalyticsEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outlet.Outlet

@HiltViewModel
internal class FulfillmentsListViewModel @Inject constructor(
    val fulfillmentsRepository: FulfillmentsRepository,
    val userPreferencesRepository: UserPreferencesRepository,
    val analytics: AnalyticsLogger,
    outletsRepository: OutletsRepository,
    accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Internal so SearchResultsCollector can read the selected outlet.
     */
    internal val mutableOutletSelectionState = MutableStateFlow(OutletSelectionState.Empty)
    val outletSelectionState: StateFlow<OutletSelectionState> =
        mutableOutletSelectionState.asStateFlow()

    private val mutableIsSearchActive = MutableStateFlow(false)
    val isSearchActive =
        mutableIsSearchActive
            .asStateFlow()

    /**
     * Changes pass through a 300 ms debounce, so a burst of typing starts one search for the last
     * term.
     */
    private val mutableSearchTerm = MutableStateFlow("")
    val searchTerm =
        mutableSearchTerm.asStateFlow()

    // Debounced search term turned into search states
    private val searchResultsFlow: Flow<ValueBase> =
        mutableSearchTerm
            .debounce(300)
            .transform { SearchResultsCollector(this, this@FulfillmentsListViewModel).emit(it) }

    /**
     * Recomputed whenever the user changes. WhileSubscribed(5_000) keeps the search running 5 s
     * after the last collector leaves, so a quick resubscribe reuses it. Starts as NullValue.
     */
    val searchResults =
        searchResultsFlow
            .combine(accountRepository.userFlow, ::searchResultsFilter)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = NullValue(),
            )

    /**
     * Each change to preferences, user or authorised outlets builds a new paging flow.
     * flattenMerge collects them concurrently, and cachedIn shares the result within
     * viewModelScope.
     */
    val listState =
        combine(
            userPreferencesRepository.mappedFlowOne,
            accountRepository.userFlow,
            outletsRepository.authorisedOutletsFlow,
            ::listPagingSource,
        )
            .flattenMerge()
            .cachedIn(viewModelScope)

    fun onOutletSelected(outlet: Outlet) {
        analytics.logEvent(AnalyticsEvents.outletSelected)
        // The analytics event is logged before the selection action is launched.
        viewModelScope.launch { onOutletSelectedAction(outlet) }
    }

    fun onSearchTermChanged(searchTerm: String) {
        // StateFlow ignores an equal value, so setting the same term emits nothing and starts no
        // search.
        mutableSearchTerm.update { searchTerm }
    }

    fun updateSearchIsActive(active: Boolean) {
        viewModelScope.launch { mutableIsSearchActive.emit(active) }
    }
}
