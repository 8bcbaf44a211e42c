package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.garbenia.scanner.core.shared.util.LoadingSuccessError
import com.garbenia.scanner.core.shared.util.formatDate
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import outlet.Outlet
import app.proto.user.UserDetails
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FulfillmentsListViewModel(
    private val fulfillmentsRepository: FulfillmentsRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analytics: Analytics,
) {

    private val _outletSelectionState = MutableStateFlow<OutletSelectionState?>(null)
    val outletSelectionState = _outletSelectionState.asStateFlow()

    private val _searchTerm = MutableStateFlow("")
    val searchTerm = _searchTerm.asStateFlow()

    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive = _isSearchActive.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val listState = combine(
        selectedOutletId,
        userDetails,
        outletsFlow,
        ::listStateFor,
    ).flatMapLatest { it }

    private fun listStateFor(
        selectedOutletId: String,
        currentUser: UserDetails,
        outlets: List<Outlet>,
    ): Flow<PagingData<Any>> {
        // A stored id that is not in the list falls back to the first outlet; an empty list leaves
        // no outlet and shows the empty state.
        val selectedOutlet = outlets.firstOrNull { it.id == selectedOutletId } ?: outlets.firstOrNull()

        // Published here so the outlet picker always matches the outlet whose list is being paged.
        _outletSelectionState.update { OutletSelectionState(selectedOutlet, outlets) }

        val outletId = selectedOutlet?.id

        return if (outletId == null) {
            flowOf(PagingData.from<Any>(listOf(EmptyState(
                PicklistListAction.refreshAction
            ))))
        } else {
            // The factory captures this outletId, so every invalidated source reloads the same
            // outlet.
            Pager(
                PagingConfig(pageSize = 30),
                pagingSourceFactory = {
                    FulfillmentPagingSource(
                        fulfillmentsRepository,
                        analytics,
                        outletId
                    )
                },
            ).flow.map { page ->
                page.map<FulfillmentResponse, Any> { toFulfillmentItem(it, currentUser.id) }
            }
        }
    }

    /**
     * Every term, including the empty one, is searched, one after another, in the order typed.
     */
    private val searchState: Flow<LoadingSuccessError<SearchResult>> = _searchTerm.transform { term ->
        emit(fulfillmentsRepository.search(term))
    }

    /**
     * Must stay below searchState, which is initialised in declaration order and would not be set
     * yet if read earlier.
     */
    val searchResults = combine(
        searchState,
        userDetails,
        ::mapSearchResults,
    )

    private fun mapSearchResults(
        state: LoadingSuccessError<SearchResult>,
        currentUser: UserDetails,
    ): LoadingSuccessError<List<PicklistListEntry>> {
        return when (state) {
            is LoadingSuccessError.Loading -> LoadingSuccessError.Loading()
            is LoadingSuccessError.Error -> LoadingSuccessError.Error(state.error)
            is LoadingSuccessError.Idle -> LoadingSuccessError.Idle()
            is LoadingSuccessError.Success -> {
                if (state.data.results.isEmpty()) {
                    LoadingSuccessError.Success(
                        listOf(EmptyState(SearchFilter(state.data.searchTerm)))
                    )
                } else {
                    val items = state.data.results
                        .map { toFulfillmentItem(FulfillmentResponse(it), currentUser.id) }
                        .map { ElementItem(it) }
                    // Headers go only where the date differs from the previous item, so input
                    // order decides grouping: dates A, A, B give header A, item, item, header B,
                    // item.
                    LoadingSuccessError.Success(
                        items.mapIndexed { index, item ->
                            // Each new day starts with a header; items from today get the today header
                            val date = item.fulfillment.formattedLastUpdated
                            val header: PicklistListEntry? =
                                if (index == 0 || items[index - 1].fulfillment.formattedLastUpdated != date) {
                                    if (date != formatDate(Date())) DateHeader(date) else TodayHeader
                                } else {
                                    null
                                }
                            listOfNotNull(header, item)
                        }.flatten()
                    )
                }
            }
        }
    }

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
                // Assignment is decided by comparing noteBody with the user id; a missing author
                // shows as an empty name.
                null -> PicklistListHeader.Unassigned
                currentUserId -> PicklistListHeader.CurrentUser
                else -> AnotherUser(fulfillmentResponse.noteAuthor ?: "")
            },
            fulfillmentResponse.id,
            fulfillmentResponse.outstandingPaymentType
        )
    }

    fun onSearchTermChanged(newTerm: String) {
        _searchTerm.value = newTerm
    }

    /**
     * The flag changes later, inside the caller's scope, not before this returns.
     */
    fun updateSearchIsActive(active: Boolean, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            _isSearchActive.update { active }
        }
    }

    fun onOutletSelected(outlet: Outlet, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Only persists the choice; listState picks it up through selectedOutletId.
            userPreferencesRepository.setSelectedFulfillmentOutletId(
                outlet.id
            )
        }
    }

    /**
     * These getters have no backing field, so listState can use them even though they are declared
     * below it.
     */
    private val selectedOutletId: Flow<String>
        get() = userPreferencesRepository.selectedFulfillmentOutletId

    private val outletsFlow: Flow<List<Outlet>>
        get() = fulfillmentsRepository.outlets

    private val userDetails: Flow<UserDetails>
        get() = userPreferencesRepository.currentUser
}
