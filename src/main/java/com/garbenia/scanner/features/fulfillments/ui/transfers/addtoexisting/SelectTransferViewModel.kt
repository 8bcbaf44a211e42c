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
    private val apolloClient: ApolloClient
) : ViewModel() {

    val state = MutableStateFlow<SelectOrderState>(SelectOrderState.EMPTY)
    /**
     * Selections are wrapped in OneShotValue so the screen handles each one once.
     */
    val result = M_2<OneShotValue<TransferSelected>>()

    /**
     * Construction blocks until the first outlet id is emitted. If the flow completes without a
     * value, first() throws.
     */
    private val selectedOutletId: String = runBlocking {
        userPreferencesRepository.selectedOutletIdFlow().first()
    }
}
