/*
 * Backs the receive-inventory list screen with two paged streams, one of purchase orders and one
 * of transfers, both fetched through the shared Apollo client. The outlet id is read once from
 * user preferences while the view model is built. Both paging source factories capture it, so
 * every page request is scoped to that outlet. Each stream is cached in the view model scope, so a
 * new collector reuses the loaded pages instead of reloading them.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.features.account.DataStoreFlow
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@HiltViewModel
class ListReceiveInventoryViewModel @Inject constructor(
    @JvmField val apolloClient: ApolloClient,
    val loginSessionManager: LoginSessionManager,
    userPreferencesRepository: UserPreferencesRepository,
    accountRepository: AccountRepository,
) : ViewModel() {

    val accountStore = DataStoreFlow(accountRepository.userFlow, 8)

    /** Whether the user may manage purchase orders, as the list screen reads it. */
    @Suppress("UNCHECKED_CAST")
    val isLoggedIn: Flow<Boolean> get() = accountStore as Flow<Boolean>

    // Reads the stored outlet once, blocking while the view model is built
    @JvmField val outletId: String? = runBlocking {
        // If the preference flow completes without emitting, firstOrNull yields null, and both
        // data sources receive a null outlet.
        userPreferencesRepository.getPreferenceFlow().firstOrNull()
    }

    /**
     * The factory runs again on each invalidation and builds a fresh source with the same outlet
     * id. The first load asks for 60 items, three pages of 20, then more pages load when scrolling
     * comes within 5 items of an edge.
     */
    val purchaseOrders = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = 60,
        ),
        pagingSourceFactory = {
            PurchaseOrderListDataSource(apolloClient, outletId)
        },
    ).flow.cachedIn(viewModelScope)

    /**
     * Same paging setup as purchase orders, but the source is transfers.
     */
    val transfers = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = 60,
        ),
        pagingSourceFactory = {
            TransfersListDataSource(apolloClient, outletId)
        },
    ).flow.cachedIn(viewModelScope)

    private companion object {
        const val PAGE_SIZE = 20
        const val PREFETCH_DISTANCE = 5
    }
}
