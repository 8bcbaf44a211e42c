package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.search.data.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.search.result.ProductSearchResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import routing.decodeRoute

/** ViewModel for the "Add SKU to product" screen. */
@HiltViewModel
class AddSkuToProductViewModel
@Inject
constructor(
    internal val searchRepository: SearchRepository,
    internal val receiveInventoryRepository: ReceiveInventoryRepository,
    internal val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

  // Read from the AddSkuToProduct route arguments once, when the ViewModel is built.
  val addSkuParams =
      savedStateHandle
          .decodeRoute(ReceivingRoute.AddSkuToProduct::class, ReceivingRoute.AddSkuToProduct.typeMap)
          .params

  internal val productInfo = MutableStateFlow(ProductInfo.EMPTY)
  internal val _items = MutableStateFlow<ImmutableList<ProductSearchResponse>>(persistentListOf())
  val items = _items.asStateFlow()
  // Begins with the defaults until a status update replaces it.
  internal val _status = MutableStateFlow<ReconcileState>(ReconcileDefaults)
  val status = _status
  internal val _isSaving = MutableStateFlow(false)
  val isSaving = _isSaving.asStateFlow()
  /** The status under the name the confirm actions set it by (a confirmed effect becomes its action). */
  val selection = _status
  /** The product info, whose newSku is the reference a confirmed pick is joined to. */
  val state = productInfo.asStateFlow()
  private var searchJob: Job? = null

  // Permissions and the order search run concurrently and are cancelled with viewModelScope.
  init {
    viewModelScope.launch { loadUserPermissions() }
    setupProductInfo()
  }

  /** Searches the order and the catalog for [term], replacing any search still running. */
  fun onSearchTermUpdated(term: String) {
    searchJob?.cancel()
    searchJob = viewModelScope.launch { observeSearchTerm(term) }
  }
}
