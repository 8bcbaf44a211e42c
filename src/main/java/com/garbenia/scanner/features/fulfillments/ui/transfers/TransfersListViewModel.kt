/*
 * Holds state for the transfers screen: the selected outlet id, read once at creation, and a
 * stream of locally stored transfers. It also holds the authorised outlets, loaded in the
 * background, which outletNameById searches.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import com.garbenia.scanner.features.transfers.data.local.observeTransfers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import outlet.Outlet

@HiltViewModel
class TransfersListViewModel @Inject constructor(
    val apolloClient: ApolloClient,
    val userPreferencesRepository: UserPreferencesRepository,
    val outletsRepository: OutletsRepository,
    transfersRepository: TransfersRepository,
) : ViewModel() {
    /**
     * Read by blocking the constructing thread until the preference returns, so later changes to
     * the selection are not picked up.
     */
    val selectedOutletId: String? = runBlocking { userPreferencesRepository.getSelectedOutletId() }

    var outlets: List<Outlet> = emptyList()

    val transfers = transfersRepository.transfersDao.observeTransfers()

    init {
        viewModelScope.launch {
            outlets = outletsRepository.getAuthorisedOutlets()
        }
    }

    /**
     * Returns null when no loaded outlet has this id, which is the case for every id until the
     * launch in init has assigned outlets.
     */
    fun outletNameById(id: String?): String? {
        return outlets.find { it.id == id }?.name
    }
}
