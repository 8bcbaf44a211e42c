package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.search.data.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import routing.decodeRoute

/** ViewModel for the "Add SKU to product" screen. */
@HiltViewModel
class AddSkuToProductViewModel
@Inject
constructor(
    private val searchRepository: SearchRepository,
    private val receiveInventoryRepository: ReceiveInventoryRepository,
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

  // Read from the AddSkuToProduct route arguments once, when the ViewModel is built.
  val addSkuParams =
      savedStateHandle
          .decodeRoute(ReceivingRoute.AddSkuToProduct::class, ReceivingRoute.AddSkuToProduct.typeMap)
          .params

  private val productInfo = MutableStateFlow(ProductInfo.EMPTY)
  val items = MutableStateFlow(persistentListOf<LocalCountLineItem>())
  // Begins in the success state until a status update replaces it.
  val status = MutableStateFlow<ActionState>(ActionSuccessState)
  val isSaving = MutableStateFlow(false)

  // The two jobs run concurrently in separate coroutines and are cancelled with viewModelScope.
  init {
    viewModelScope.launch { runSkuSearch() }
    viewModelScope.launch { runStatusUpdates() }
  }
}
