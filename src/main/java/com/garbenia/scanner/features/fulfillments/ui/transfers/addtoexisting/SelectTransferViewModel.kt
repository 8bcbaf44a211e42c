/*
 * Holds the chosen transfer for the add-to-existing screen. selectTransfer records an id and a
 * number in state, and onAddToSelectedTransfer turns that choice into a one-shot TransferSelected
 * result that the screen observes and forwards. selectTransfer must run first, or nothing is
 * emitted.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.lists.ui.updateorder.SelectOrderState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
internal class SelectTransferViewModel @Inject constructor(
    val userPreferencesRepository: UserPreferencesRepository,
    val apolloClient: ApolloClient
) : ViewModel() {

    val state = MutableStateFlow<SelectOrderState>(SelectOrderState.EMPTY)
    val result = M_2<OneShotValue<TransferSelected>>()

    /**
     * Read once, blocking, when the view model is built; later changes to the preference are not
     * picked up.
     */
    val selectedOutletId: String = runBlocking {
        userPreferencesRepository.selectedOutletIdFlow().first()
    }

    /** Marks the transfer with this id and number as the chosen one. */
    fun selectTransfer(transferId: String, transferNumber: String?) {
        state.value = state.value.copy(selectedOrderId = transferId, selectedOrderNumber = transferNumber)
    }

    /** Hands the chosen transfer to the screen; nothing happens while none is chosen. */
    fun onAddToSelectedTransfer() {
        // Only the id is required; a null number still goes through and gives TransferArgs(null,
        // id).
        val transferId = state.value.selectedOrderId ?: return
        result.value = OneShotValue(TransferSelected(TransferArgs(state.value.selectedOrderNumber, transferId)))
    }
}
