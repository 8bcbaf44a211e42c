package com.garbenia.scanner.features.lists.ui.edit

import androidx.lifecycle.M_2
import androidx.lifecycle.i
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.context.holder.AppContextHolder
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsSource
import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.CompositeProduct
import com.garbenia.scanner.features.count.ui.scanner.NoProductFound
import com.garbenia.scanner.features.count.ui.scanner.OrderMismatchScan
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.count.ui.scanner.ScannerMode
import com.garbenia.scanner.features.count.ui.scanner.Source
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.lists.ui.addproduct.LightBoxProductWithQuantity
import domain.sell.SearchEmpty
import domain.sell.SearchIdle
import domain.sell.Success
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.products.ui.LightboxRequest
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.search.data.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import inventory.report.EntryTypeParcel
import inventory.report.HiddenEntry
import inventory.report.NoEntry
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditListViewModel
    @Inject
    constructor(
        private val listsRepository: ListsRepository,
        private val productsRepository: ProductsRepository,
        private val searchRepository: SearchRepository,
        val analytics: AnalyticsLogger,
        val appShortcutManager: AppContextHolder,
        val hardwareScannerManager: HardwareScannerManager,
        accountRepository: AccountRepository,
        userPreferencesRepository: UserPreferencesRepository,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // listId must be present in saved state; checkNotNull throws IllegalStateException during
        // construction if it is absent or null.
        val listId: Int = checkNotNull(savedStateHandle["listId"])

        val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

        /** The search field's last non-empty text (EditListFilterAction); each new one searches the list. */
        val filter = MutableStateFlow("")

        private val selectedProductState = MutableStateFlow<LightboxRequest?>(null)
        val selectedProduct = selectedProductState.asStateFlow()

        /** The product whose lightbox is to open, cleared once handed on (lightboxRequestEffect). */
        val lightboxRequest: MutableStateFlow<LightboxRequest?> get() = selectedProductState

        val products = MutableStateFlow<ImmutableList<LocalCountLineItem>>(persistentListOf<LocalCountLineItem>())
        val productsFlow = products.asStateFlow()
        val isLoading = MutableStateFlow(false)
        val isLoadingFlow = isLoading.asStateFlow()
        @JvmField
        val isSaving = MutableStateFlow(false)
        val events = M_2<OneShotValue<ScrollAndAnimate>>()
        val scanStatus = MutableStateFlow(ScanStatus.EMPTY)
        val scanStatusFlow = scanStatus.asStateFlow()
        private val uiState = MutableStateFlow(ListInfo(0, "", ""))
        val uiStateFlow = uiState.asStateFlow()

        val isReady = MutableStateFlow(false)
        val isSearching = MutableStateFlow(false)
        val pendingItems = MutableStateFlow<ImmutableList<ScannedBarcode>>(persistentListOf<ScannedBarcode>())
        // The connection is checked only once, here. Later connect or disconnect changes update
        // isReady but never switch scannerMode.
        val initialScannerMode: ScannerMode =
            if (hardwareScannerManager.hasScannerConnected.value) ScanModeActive else CameraScannerMode
        val scannerMode = MutableStateFlow<ScannerMode>(initialScannerMode)
        val isDialogVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val isDialogVisibleFlow = isDialogVisible.asStateFlow()

        @JvmField
        val navigationEvents = M_2<OneShotValue<Any>>()

        init {
            // Each emission from the repository replaces the whole products list, so edits show up
            // through this flow and not through local changes.
            getProducts(listId)
            viewModelScope.launch {
                // Hardware scans go through the same lookup as onProductScanned, and count only
                // while the mode is ScanModeActive.
                hardwareScannerManager.barcodeFlow.collect { code ->
                    if (scannerMode.value is ScanModeActive) mapBarcodeScanToEvent(ScannedBarcode(code))
                }
            }
            viewModelScope.launch {
                // Any non-empty query counts as searching, including one made only of whitespace.
                searchQuery.collect { query -> isSearching.value = query.isNotEmpty() }
            }
            viewModelScope.launch {
                hardwareScannerManager.hasScannerConnected.collect { connected -> isReady.value = connected }
            }
            viewModelScope.launch {
                filter.collect { text -> if (text.isNotEmpty()) onQueryChanged(text) }
            }
        }

        private fun getProducts(listId: Int) {
            viewModelScope.launch {
                listsRepository.getListProducts(listId).collect { items -> products.value = items.toImmutableList() }
            }
        }

        fun onProductScanned(barcode: ScannedBarcode) {
            viewModelScope.launch { mapBarcodeScanToEvent(barcode) }
        }

        fun updateQuantity(
            productId: String,
            quantity: BigDecimal,
        ) {
            // The update is launched and not awaited; nothing is reported back to the caller, and
            // the change is scoped to this listId.
            viewModelScope.launch { listsRepository.updateQuantity(listId, productId, quantity) }
        }

        fun removeProduct(productId: String) {
            // The removal is launched and not awaited; it is scoped to this listId.
            viewModelScope.launch { listsRepository.removeProduct(listId, productId) }
        }

        // A null barcode finds no product and ends as NoProductFound.
        private suspend fun mapBarcodeScanToEvent(barcode: ScannedBarcode?) {
            // Look up by the display value first, then fall back to the raw value
            val product =
                barcode?.let { productsRepository.findProductByBarcode(it.displayValue).firstOrNull() }
                    ?: barcode?.rawValue?.let { productsRepository.findProductByBarcode(it).firstOrNull() }

            // Both lookups take only the first match. A match on displayValue wins even when
            // rawValue would match another product.
            if (product == null) {
                navigationEvents.i(OneShotValue(ScanRejected(NoProductFound)))
            } else if (product.isComposite) {
                navigationEvents.i(OneShotValue(ScanRejected(CompositeProduct(Source.List))))
            } else {
                selectedProductState.update {
                    val parent = product.variantParentId
                    val variant = product.variantName
                    // A variant name equal to the product name is not treated as a variant. For
                    // example, name "Tee" with variantName "Tee" gives false.
                    val hasVariant = variant.isNotEmpty() && variant != product.name

                    // Example: variantParentId "p1" gives EntryTypeParcel(SCANNED, product.id) and
                    // opens "p1". A standalone product gives NoEntry and opens its own id.
                    val currentProductType =
                        if (parent.isNotEmpty() || hasVariant) {
                            EntryTypeParcel(EntryType.SCANNED, product.id)
                        } else {
                            NoEntry
                        }

                    val newProductId =
                        when (currentProductType) {
                            // The branch above never produces HiddenEntry; it is listed so the
                            // when expression stays exhaustive.
                            HiddenEntry -> product.id
                            NoEntry -> product.id
                            is EntryTypeParcel -> parent.ifEmpty { product.id }
                            else -> product.id
                        }

                    LightboxRequest(newProductId, currentProductType, EntryType.SCANNED)
                }
            }
        }

        fun updateOrder(
            id: Int,
            orderNumber: String,
            orderType: String,
        ) {
            // Only the exact strings "PURCHASE" and "TRANSFER" are logged. Any other order type
            // still reaches the event below. The products count is the list size at call time.
            if (orderType == "PURCHASE") {
                analytics.logEvent(
                    AnalyticsEvent(
                        name = "update_purchase_order",
                        screenName = "List",
                        params = mapOf("products" to products.value.size.toString()),
                        source = AnalyticsSource.DEFAULT,
                    ),
                )
            } else if (orderType == "TRANSFER") {
                analytics.logEvent(
                    AnalyticsEvent(
                        name = "update_transfer_order",
                        screenName = "List",
                        params = mapOf("products" to products.value.size.toString()),
                        source = AnalyticsSource.DEFAULT,
                    ),
                )
            }

            navigationEvents.i(OneShotValue(ScanAccepted(OrderMismatchScan(id, orderNumber, orderType))))
        }

        fun dismissDialog() {
            isDialogVisible.update { false }
        }

        fun setScannerMode(mode: ScannerMode) {
            // The filter event goes out before the mode changes.
            navigationEvents.i(OneShotValue(ScanFilterOption.none))
            // The previous mode is ignored; the new mode always replaces it.
            scannerMode.update { currentMode -> mode }
            analytics.logEvent(
                AnalyticsEvent(
                    name = "camera_toggled",
                    screenName = "List",
                    params = mapOf("active" to (mode is CameraScannerMode).toString()),
                    source = AnalyticsSource.DEFAULT,
                ),
            )
        }

        /** A scanner command as the list's event handler passes it: the mode it is. */
        fun setScannerMode(mode: com.garbenia.scanner.features.count.ui.scanner.ScannerCommand) = setScannerMode(mode as ScannerMode)

        /** Saves the list under the name typed into the rename dialog. */
        fun updateListName(name: String) {
            viewModelScope.launch { listsRepository.updateListName(listId, name) }
        }

        /** Hides the rename dialog. */
        fun hideRenameDialog() = dismissDialog()

        fun setLoading(loading: Boolean) {
            isLoading.update { loading }
        }

        /** The scan mode under the name the screen reads it by. */
        val scanScreenMode get() = scannerMode

        /** The list's products as the browse list shows them. */
        val catalogResults get() = productsFlow

        /** The last search's results: the list's own matches, and the catalog's (not searched here, so idle). */
        val searchResults = MutableStateFlow(SearchResults(SearchIdle, SearchIdle))

        /** Products chosen on the add-product screen go on the list with their quantities. */
        fun onAddDrivers(drivers: List<LightBoxProductWithQuantity>) {
            if (drivers.isEmpty()) return
            viewModelScope.launch {
                listsRepository.addProducts(listId, drivers.map { it.productState.footer.productId to it.quantity })
            }
        }

        /** The list's products (count of them) were added to an existing purchase order with this number. */
        fun onUpdateProductInPO(count: Int, orderNumber: String) = updateOrder(count, orderNumber, "PURCHASE")

        /** The list's products (count of them) were added to an existing stock transfer with this number. */
        fun onUpdateProductInST(count: Int, transferNumber: String) = updateOrder(count, transferNumber, "TRANSFER")

        /** A purchase order was made from the list. */
        fun addExistingPurchaseOrder(orderId: String) {
            navigationEvents.i(OneShotValue(ScanAccepted(OrderMismatchScan(listId, orderId, "PURCHASE"))))
        }

        /** A stock transfer was made from the list. */
        fun addExistingStockTransfer(transferId: String) {
            navigationEvents.i(OneShotValue(ScanAccepted(OrderMismatchScan(listId, transferId, "TRANSFER"))))
        }

        /** Back during a search ends the search. */
        fun onBackPressed() {
            onQueryChanged("")
        }

        /**
         * A non-empty query searches the list's products by name, variant name or SKU (ignoring case) and shows the
         * results; an empty one goes back to browsing.
         */
        fun onQueryChanged(query: String) {
            searchQuery.value = query
            setLoading(query.isNotEmpty())
            val matches = products.value.filter {
                it.productName.contains(query, true) || it.variantName?.contains(query, true) == true || it.productSku.contains(query, true)
            }
            val local = when {
                query.isEmpty() -> SearchIdle
                matches.isEmpty() -> SearchEmpty
                else -> Success(matches.map { it.toSearchProduct() })
            }
            searchResults.value = SearchResults(local, SearchIdle)
            setLoading(false)
        }

        private fun LocalCountLineItem.toSearchProduct() = domain.sell.Product(
            id = productId,
            title = variantName ?: productName,
            imageUrl = getDisplayImageUrl(),
            sku = productSku,
            isVariant = variantName != null,
            isComposite = isComposite,
            parentId = null,
            originalPrice = supplyPrice,
            hasInventory = true,
            inventoryLevels = emptyList(),
            name = productName,
            variantName = variantName,
        )

        /** A composite product cannot go on a list. */
        fun onCompositeProductSelected() {
            navigationEvents.i(OneShotValue(ScanRejected(CompositeProduct(Source.List))))
        }

        /** A barcode from the scan sheet. */
        fun onHandleCommand(code: String) = onProductScanned(ScannedBarcode(code))

        /** A scan mode from the scan sheet, or a row's quantity change or removal. */
        fun onAction(action: Any?) {
            when (action) {
                is ScannerMode -> setScannerMode(action)
                is EditListAction.UpdateQuantity -> updateQuantity(action.productId, action.quantity)
                is EditListAction.RemoveProduct -> removeProduct(action.productId)
                else -> Unit
            }
        }

        fun onApprovalDialogDismissed() = dismissDialog()

        fun setDialogVisibility(visible: Boolean) {
            isDialogVisible.value = visible
        }

        /** The rename dialog's visibility, as the menu's rename action (ShowRenameDialogAction) sets it. */
        val isRenameDialogVisible: MutableStateFlow<Boolean> get() = isDialogVisible

        /** Leaves (or enters) search mode, as picking a search result (ProductSelectedAction) does. */
        fun setSearchActive(active: Boolean) {
            isSearching.value = active
        }

        /** The lightbox for the selected product was opened. */
        fun onLightboxRequestConsumed() {
            selectedProductState.value = null
        }

        /** Quantities are saved as they change, so saving closes the save dialog. */
        fun saveEdits() {
            isSaving.value = false
        }

        fun deleteList() {
            viewModelScope.launch { listsRepository.deleteList(listId) }
        }
    }

/** Products chosen on the add-product screen go on the list (addedProductsEffect). */
internal fun addProducts(addedProducts: List<*>, viewModel: EditListViewModel) =
    viewModel.onAddDrivers(addedProducts.filterIsInstance<LightBoxProductWithQuantity>())
