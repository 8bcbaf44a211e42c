/*
 * Holds the sales-history filters sheet's working selection and derives the sheet's state from it.
 * selectedFilters is seeded from SalesFiltersState and written back with storeFilters on every
 * change, while applyFilters hands it over with setFilters. Each search term goes through a
 * debounced search that cancels the previous one, and its results are merged with the current
 * selection into a UserSearchState. The init block combines the options, the selection and both
 * search states into uiState.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.analytics.AnalyticsHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitenex.apollogql.type.SaleStatus
import models.OutletRef
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.core.networking.IdleState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.EntityRef

class SaleFiltersViewModel(
    internal val networkingClient: ApolloClientHolder,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Refers to the shared SalesFiltersState object, so every instance of this view model reads
     * and stores the same filters.
     */
    private val salesHistoryFiltersRepository: SalesFiltersState = SalesFiltersState

    /**
     * Starts as FilterOptionsState.ErrorState, and init reads its sortedOutlets once to pick a
     * default outlet.
     */
    internal val filterOptions = MutableStateFlow(FilterOptionsState.ErrorState)

    /**
     * The status picker's options, a fixed list of thirteen statuses that is the same set
     * toQueryFilter sends when no status is chosen.
     */
    internal val statusOptions = MutableStateFlow(
        arrayOf(
            SaleStatus.AWAITING_DISPATCH,
            SaleStatus.AWAITING_PICKUP,
            SaleStatus.CLOSED,
            SaleStatus.DISPATCHED_CLOSED,
            SaleStatus.LAYBY,
            SaleStatus.LAYBY_CLOSED,
            SaleStatus.ONACCOUNT,
            SaleStatus.ONACCOUNT_CLOSED,
            SaleStatus.PICKED_UP_CLOSED,
            SaleStatus.SAVED,
            SaleStatus.VOIDED,
            SaleStatus.SERVICE,
            SaleStatus.SERVICE_CLOSED
        ).toList().toImmutableList()
    )

    /**
     * Holds OutletRef values that become the outlet picker's options, and starts empty, so that
     * picker offers nothing until this flow is filled.
     */
    internal val customerOptions = MutableStateFlow(emptyList<OutletRef>().toImmutableList())
    /**
     * Seeded from the stored filters, so the sheet opens on the last stored selection, and every
     * picker and search selection writes into this flow.
     */
    internal val selectedFilters = MutableStateFlow(salesHistoryFiltersRepository.filtersFlow.value)

    /**
     * The filters sheet's state: null until the status, outlet, user and customer states are first there, then rebuilt
     * on each change (the outlets come from the Outlets query that observeCustomers runs); its pickers and note field go through [FilterActionHandler] (4 status, 5 outlet, 6 note).
     */
    internal val uiState = MutableStateFlow<LoadedFilterState?>(null)

    private val userSearchTerm = MutableStateFlow("")
    private val customerSearchTerm = MutableStateFlow("")

    /**
     * Searches only once the term has stayed unchanged for 400 ms, and flatMapLatest cancels a
     * search still running when a newer term arrives, so typing "al" then "ali" within 400 ms
     * searches only "ali". The trim comes after the debounce, so "ali" followed by "ali " loads
     * "ali" twice.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val userSearchResults = userSearchTerm
        .debounce(400L)
        .map { it.trim() }
        .flatMapLatest { term -> loadUsers(term) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), IdleState.INSTANCE)

    /**
     * Rebuilt whenever the selection or the results change; the initial value carries the same
     * callbacks with IdleState results, so the sheet has working handlers before any search ends.
     * Choosing a user writes into selectedFilters, which feeds back into this flow and into
     * uiState.
     */
    val userSearchState: StateFlow<UserSearchState> = combine(
        selectedFilters,
        userSearchResults
    ) { selected, results ->
        UserSearchState(
            onSearchTermUpdated = ::updateUserSearchTerm,
            onUserSelected = { user -> selectedFilters.update { it.copy(user = user) } },
            results = results,
            selectedUser = selected.user
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UserSearchState(
        onSearchTermUpdated = ::updateUserSearchTerm,
        onUserSelected = { user -> selectedFilters.update { it.copy(user = user) } },
        results = IdleState.INSTANCE,
        selectedUser = selectedFilters.value.user
    ))

    /**
     * Uses the same debounce-and-cancel pipeline but is not a StateFlow, so combine below waits
     * for its first result, no earlier than 400 ms after the initial empty term, before
     * customerSearchState leaves its initial value.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val customerSearchResults = customerSearchTerm
        .debounce(400L)
        .map { it.trim() }
        .flatMapLatest { term -> loadCustomers(term) }

    /**
     * Works like userSearchState, but reads and writes selectedFilters.customer.
     */
    val customerSearchState: StateFlow<UserSearchState> = combine(
        selectedFilters,
        customerSearchResults
    ) { selected, results ->
        UserSearchState(
            onSearchTermUpdated = ::updateCustomerSearchTerm,
            onUserSelected = { customer -> selectedFilters.update { it.copy(customer = customer) } },
            results = results,
            selectedUser = selected.customer
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(),  UserSearchState(
        onSearchTermUpdated = ::updateCustomerSearchTerm,
        onUserSelected = { customer -> selectedFilters.update { it.copy(customer = customer) } },
        results = IdleState.INSTANCE,
        selectedUser = selectedFilters.value.customer
    ))


    init {
        viewModelScope.launch {
            // Reads filterOptions only as it stands when this coroutine starts, so later changes
            // to it never pick a default outlet, and an empty list gives null.
            val outlet = filterOptions.value.sortedOutlets.firstOrNull()
            // A stored outlet is kept, and a default is filled in only when none is stored.
            if (salesHistoryFiltersRepository.filtersFlow.value.outlet == null) {
                selectedFilters.update { it.copy(outlet = outlet) }
            }
        }

        viewModelScope.launch {
            // Stores each selection as it changes, including the seeded value, so the stored
            // filters follow the sheet before applyFilters is ever called.
            selectedFilters.collect { updatedState ->
                salesHistoryFiltersRepository.storeFilters(updatedState)
            }
        }

        viewModelScope.launch { observeCustomers() }

        viewModelScope.launch {
            // Nothing is built until all five flows have emitted once; after that, any change
            // rebuilds the whole LoadedFilterState. Collecting both search StateFlows here keeps
            // their WhileSubscribed upstreams running for as long as viewModelScope lives.
            combine(statusOptions, customerOptions, selectedFilters, userSearchState, customerSearchState) { statuses, outlets, selected, users, customers ->
                LoadedFilterState(
                    StatusFilterState(statuses, selected.status, FilterActionHandler(this@SaleFiltersViewModel, 4)),
                    OutletFilterState(outlets, selected.outlet, FilterActionHandler(this@SaleFiltersViewModel, 5)),
                    users,
                    customers,
                    NoteSearchState(selected.textFilter.orEmpty(), FilterActionHandler(this@SaleFiltersViewModel, 6)),
                )
            }.collect { state -> uiState.update { state } }
        }
    }

    /** Hands the selected filters to the sales list (the filters sheet's apply button). */
    fun applyFilters() = SalesFiltersState.setFilters(selectedFilters.value)

    // A new search term clears the previously selected customer.
    fun updateCustomerSearchTerm(searchTerm: String) {
        customerSearchTerm.update { searchTerm }
        // When no customer was selected, the copy equals the current value and the StateFlow emits
        // nothing.
        selectedFilters.update { it.copy(customer = null) }
    }

    // A new search term clears the previously selected user.
    fun updateUserSearchTerm(searchTerm: String) {
        userSearchTerm.update { searchTerm }
        // When no user was selected, the copy equals the current value and nothing is emitted; the
        // search for the new term starts only after the 400 ms debounce.
        selectedFilters.update { it.copy(user = null) }
    }
}
