/*
 * Drives a fulfillments list screen by exposing outlet selection, search state, search results and
 * a paged list as flows for the UI. Typed search text goes into mutableSearchTerm, is debounced,
 * passed through SearchResultsCollector, then combined with the current user in
 * searchResultsFilter to group results under date headers. The paged list is rebuilt whenever
 * mappedFlowOne, the user or the authorised outlets change, and each rebuild also rewrites the
 * outlet selection state. Choosing an outlet only stores its id, so the list refreshes through
 * mappedFlowOne rather than directly.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.core.shared.util.formatDate
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.fulfillments.data.FulfillmentsRepository
import com.garbenia.scanner.features.fulfillments.data.PicklistPagingSource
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outlet.Outlet
import app.proto.user.UserDetails
import java.util.Date

@OptIn(kotlinx.coroutines.FlowPreview::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@HiltViewModel
internal class FulfillmentsListViewModel @Inject constructor(
    val fulfillmentsRepository: FulfillmentsRepository,
    val userPreferencesRepository: UserPreferencesRepository,
    val analytics: AnalyticsLogger,
    outletsRepository: OutletsRepository,
    accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Starts as OutletSelectionState.Empty and is overwritten by listPagingSource on every list
     * rebuild.
     */
    internal val mutableOutletSelectionState = MutableStateFlow(OutletSelectionState.Empty)
    val outletSelectionState: StateFlow<OutletSelectionState> =
        mutableOutletSelectionState.asStateFlow()

    private val mutableIsSearchActive = MutableStateFlow(false)
    val isSearchActive =
        mutableIsSearchActive
            .asStateFlow()

    private val mutableSearchTerm = MutableStateFlow("")
    val searchTerm =
        mutableSearchTerm.asStateFlow()

    // Debounced search term turned into search states
    private val searchResultsFlow: Flow<ValueBase> =
        mutableSearchTerm
            .debounce(300)
            .transform { SearchResultsCollector(this, this@FulfillmentsListViewModel).emit(it) }

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a brief resubscription does not restart the search; NullValue is shown until the
     * first result arrives.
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
     * flatMapLatest collects only the newest one, and cachedIn shares the result within
     * viewModelScope.
     */
    val listState =
        combine(
            userPreferencesRepository.mappedFlowOne,
            accountRepository.userFlow,
            outletsRepository.authorisedOutletsFlow,
            ::listPagingSource,
        )
            .flatMapLatest { it }
            .cachedIn(viewModelScope)

    fun onOutletSelected(outlet: Outlet) {
        analytics.logEvent(AnalyticsEvents.outletSelected)
        // The event is logged at once, before the preference write runs in the coroutine.
        viewModelScope.launch { onOutletSelectedAction(outlet) }
    }

    fun onSearchTermChanged(searchTerm: String) {
        // A MutableStateFlow ignores a value equal to its current one, so resending the same term
        // does not start another search.
        mutableSearchTerm.update { searchTerm }
    }

    fun updateSearchIsActive(active: Boolean) {
        // Emitting to a MutableStateFlow never suspends, so this behaves like setting the value
        // directly.
        viewModelScope.launch { mutableIsSearchActive.emit(active) }
    }

    private fun listPagingSource(
        selectedOutletId: String?,
        currentUser: UserDetails,
        outlets: List<Outlet>,
    ): Flow<PagingData<PicklistActionBase>> {
        // Falls back to the first outlet when the stored id is null or not among the outlets, e.g.
        // outlets [A, B] with stored id C selects A; an empty list gives null.
        val selectedOutlet = outlets.firstOrNull { it.id == selectedOutletId } ?: outlets.firstOrNull()

        mutableOutletSelectionState.update { OutletSelectionState(selectedOutlet, outlets) }

        val outletId = selectedOutlet?.id

        // With no outlet there is nothing to page, so a single EmptyState carrying the refresh
        // action is shown without any request.
        return if (outletId == null) {
            flowOf(PagingData.from<PicklistActionBase>(listOf(EmptyState(
                PicklistListAction.refreshAction
            ))))
        } else {
            // The factory lambda builds a fresh PicklistPagingSource on each invalidation, all
            // bound to the outletId captured here; pages hold 30 items.
            Pager(
                PagingConfig(pageSize = 30),
                pagingSourceFactory = {
                    PicklistPagingSource(
                        fulfillmentsRepository.apolloClient,
                        outletId
                    )
                },
            ).flow.transform { ListPagingCollector(this, currentUser).emit(it) }
        }
    }

    private fun searchResultsFilter(
        view: ValueBase,
        currentUser: UserDetails,
    ): ValueBase {
        return when (view) {
            // Values that are not wrapped, such as the initial NullValue, pass through unchanged.
            !is WrappedValue -> view
            else -> {
                val state = view.value as SearchResult
                // An empty result list becomes one EmptyState that keeps the search term.
                if (state.results.isEmpty()) {
                    WrappedValue(
                        listOf(EmptyState(SearchFilter(state.searchTerm)))
                    )
                } else {
                    val items = state.results
                        .map { toFulfillmentItem(FulfillmentResponse(it), currentUser.id) }
                        .map { ElementItem(it) }
                    WrappedValue(
                        items.mapIndexed { index, item ->
                            // Each new day starts with a header; items from today get the today header
                            val date = item.fulfillment.formattedLastUpdated
                            val header: PicklistActionBase? =
                                if (index == 0 || items[index - 1].fulfillment.formattedLastUpdated != date) {
                                    // Today's date is formatted afresh for each header and
                                    // compared as text with the item's formatted date.
                                    if (date != formatDate(Date())) DateHeader(date) else PicklistRetryAction.INSTANCE
                                } else {
                                    null
                                }
                            // listOfNotNull drops the null header, so items in the middle of a day
                            // add just themselves before flatten joins everything.
                            listOfNotNull(header, item)
                        }.flatten()
                    )
                }
            }
        }
    }

    /**
     * A suspend function because the preference write is a suspending repository call.
     */
    private suspend fun onOutletSelectedAction(outlet: Outlet) {
        // Only persists the choice; listState picks it up through the stored outlet id.
        userPreferencesRepository.setSelectedFulfillmentOutletId(
            outlet.id
        )
    }

    companion object {
        /**
         * Copies response fields into FulfillmentItem by position; the tenth argument depends on
         * noteBody: null gives LoadingItem, a value equal to currentUserId gives EmptyItem, and
         * anything else gives AnotherUser with noteAuthor, or an empty string when noteAuthor is
         * null.
         */
        fun toFulfillmentItem(
            fulfillmentResponse: FulfillmentResponse,
            currentUserId: String,
        ): FulfillmentItem {
            return FulfillmentItem(
                fulfillmentResponse.createdAt,
                fulfillmentResponse.customerName,
                fulfillmentResponse.customerDetails,
                fulfillmentResponse.pickedCount,
                fulfillmentResponse.itemsCount,
                fulfillmentResponse.lastUpdatedRelative,
                fulfillmentResponse.lastUpdated,
                fulfillmentResponse.orderNumber,
                fulfillmentResponse.state,
                when (fulfillmentResponse.noteBody) {
                    null -> PicklistListHeader.LoadingItem
                    currentUserId -> PicklistListHeader.EmptyItem
                    else -> AnotherUser(fulfillmentResponse.noteAuthor ?: "")
                },
                fulfillmentResponse.id,
                fulfillmentResponse.outstandingPaymentType
            )
        }
    }
}
