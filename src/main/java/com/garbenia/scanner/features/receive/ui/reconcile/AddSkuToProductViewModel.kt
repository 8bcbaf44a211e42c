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
import app.addproduct.serializer.ExistingProduct
import app.addproduct.serializer.NewProduct
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource
import kotlinx.coroutines.flow.drop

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
  // Begins with nothing picked; setupProductInfo shows the defaults when the route lacks a SKU or an order.
  internal val _status = MutableStateFlow<ReconcileState>(ReconcileInitialState)
  @JvmField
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

  /** The screen's names for the results and the status (the pick's dialog, or the SKU added). */
  val searchResults = _items
  val effectState = _status
  /** A search is running until its results come in. */
  val isSearching = MutableStateFlow(false)
  /** The SKU being added. */
  val selectedItem = MutableStateFlow(addSkuParams.lastScannedSku)
  private var searchTerm = ""

  init {
    viewModelScope.launch { _items.drop(1).collect { isSearching.value = false } }
  }

  fun onTextChanged(term: String) {
    searchTerm = term
    isSearching.value = true
    onSearchTermUpdated(term)
  }

  /** The results were dismissed: none are shown until the next search. */
  fun onDismiss() {
    _items.value = persistentListOf()
  }

  /** A picked result: an order line asks to join the SKU to it, a catalog product to make it a new product. */
  fun onConfirm(result: Any?) {
    when (result) {
      is LocalCountLineItem -> ProductSelectedFunction(this)(result)
      is ReceiveProductFragment -> CatalogProductSelectedFunction(this)(result)
    }
  }

  /** The pick's dialog was closed: back to nothing picked. */
  fun clearEffect() {
    ReconcileStateReset(this, 0).invoke()
  }

  /**
   * The pick was confirmed: the SKU is joined to it and the screen hands back what was added. A catalog product counts
   * as a variant when its variant name differs from its name; an order line is from the list when nothing was searched.
   */
  fun confirmConflict(state: ReconcileState) {
    val result: ProductResult = when (state) {
      is ExistingProductEffect -> state.result.let {
        ExistingProduct(
          productId = it.product.productId,
          productName = it.product.variantName ?: it.product.productName,
          newSku = it.newSku,
          isVariant = it.product.variantName != null && it.product.variantName != it.product.productName,
          source = if (searchTerm.isEmpty()) ReconcileSkuProductSource.IN_ORDER_LIST else ReconcileSkuProductSource.IN_ORDER_SEARCHED,
        )
      }
      is NewProductEffect -> state.result.let {
        NewProduct(
          productId = it.product.id,
          productName = it.product.titleOrDefault(),
          supplyPrice = it.product.supplyPrice?.amount,
          newSku = it.newSku,
          isVariant = it.product.variantName != null && it.product.variantName != it.product.name,
          source = ReconcileSkuProductSource.CATALOG,
        )
      }
      else -> return
    }
    _status.value = SkuAddedEffect(result)
  }
}
