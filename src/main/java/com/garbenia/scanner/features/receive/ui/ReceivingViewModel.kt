package com.garbenia.scanner.features.receive.ui

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.consignments.base.ui.items.ShowLastScannedItem
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.products.data.remote.model.AddCodeData
import com.garbenia.scanner.features.products.data.remote.model.EditProductAction
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.search.data.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import api.schema.PurchaseOrderLineItemCreateData
import app.graphql.response.SuccessResult
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScanRejectReason
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import scan.ScanInput
import app.addproduct.serializer.ExistingProduct
import app.addproduct.serializer.NewProduct
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.flow.firstOrNull
import app.search.result.ProductSearchResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Receives one purchase order or stock transfer (route arguments purchaseOrderId and
 * isPurchaseOrder): loads it with the counts kept on the device, counts its lines by scan or by
 * hand, keeps each count locally, and submits the counts on top of what the server has received.
 */
@HiltViewModel
class ReceivingViewModel @Inject constructor(
    val receiveInventoryRepository: ReceiveInventoryRepository,
    val localReceivingCountRepository: LocalReceivingCountRepository,
    val analyticsLogger: AnalyticsLogger,
    val accountRepository: AccountRepository,
    val syncer: SyncManager,
    val searchRepository: SearchRepository,
    val productsApi: ProductsApi,
    val jaldeRelRepository: JaldeRelRepository,
    val hardwareScannerManager: HardwareScannerManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ReceiveViewModel {
    val receivingId: String = savedStateHandle.get<String>("purchaseOrderId").orEmpty()
    val isPurchaseOrder: Boolean = savedStateHandle.get<Any>("isPurchaseOrder")?.toString()?.toBoolean() ?: true

    /** The order whose lines are counted; set by each load. */
    lateinit var receivingFragment: ReceiveOrder

    /** The number of lines at the first load, kept across reloads. */
    var initialLineItemCount: Int? = null

    /** Loading shows the progress view; a load that finds no order gives ReceivingEmptyState. */
    val screenState = MutableStateFlow<ReceiveStateMarker>(ReceivingErrorState)
    val isLoading = MutableStateFlow(false)
    val operationEvents = M_2<OneShotValue<ReceiveOperationState>>()

    /** A scanned code that no line of the order carries. */
    val unknownCode = MutableStateFlow<String?>(null)

    /** Set when a submit ends: the order number on success, null while none has ended. */
    val completedOrderNumber = MutableStateFlow<String?>(null)
    val submitFailed = MutableStateFlow(false)

    /** The loaded count the receiving screen lists; null until the order has loaded. */
    val uiState: StateFlow<Count?> =
        screenState.map { it as? Count }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether a purchase order's receiving may be completed: at least one line has been counted. */
    val canComplete = MutableStateFlow(false)

    /** True while the scanner is open over the receiving screen. */
    val showDetails = MutableStateFlow(false)

    /** Where the receiving screen goes next (scanner, or the completed order). */
    val navigationEvent = M_2<Count.NavigationEvent>()

    /** The dialog over the receiving screen; null hides it. */
    val showProgress = M_2<ReceivingDialogState?>()

    /** Receiving a transfer without counting its lines; off unless the user chose it. */
    var overRideReceiveWithoutCount: Boolean = false

    /** The header of the order being received; blank until it has loaded. */
    override val headerState = MutableStateFlow<ReceiveHeader>(
        if (isPurchaseOrder) ConsignmentReceiveHeader("", null, null, null, null, null, null)
        else TransferReceiveHeader("", null, null, null, ""),
    )

    init {
        load(isReload = false)
    }

    fun refresh() = load(isReload = true)

    /** Back on screen: the counts kept on the device may have changed, so a loaded order is read again. */
    fun onResume(isReviewStep: Boolean) {
        showDetails.value = false
        if (screenState.value is Count) refresh()
    }

    /** Complete on the receiving screen submits the counts. */
    fun completeReceiving() = onFinish()

    private fun load(isReload: Boolean) {
        viewModelScope.launch {
            try {
                val fetchPolicy = FetchPolicy.NetworkFirst
                val receiveInventory: List<ReceiveOrder> = if (isPurchaseOrder) {
                    receiveInventoryRepository.purchaseOrderRepository.getPurchaseOrder(receivingId, fetchPolicy)
                } else {
                    receiveInventoryRepository.getStockTransfer(receivingId, fetchPolicy)
                }
                if (receiveInventory.isEmpty()) {
                    screenState.value = ReceivingEmptyState
                    return@launch
                }
                val localCounts = getLocalCounts()
                // Only the first page becomes the order, but the lines of every page are merged
                // into it.
                receivingFragment = receiveInventory.first()
                receivingFragment.setItems(buildLineItems(localCounts, receiveInventory.flatMap { it.getItems() }))
                if (initialLineItemCount == null) {
                    initialLineItemCount = receivingFragment.getItems().size
                }
                showCount()
                // Unsaved counts raise the idle event on the first load only.
                if (hasUnsavedCounts() && !isReload) {
                    operationEvents.i(OneShotValue(ReceiveOperationIdle.INSTANCE))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                screenState.value = ReceivingEmptyState
            }
        }
    }

    /** The counts kept on the device under their product ids (what updateLineItem stores and submitCount sends). */
    suspend fun getLocalCounts(): Map<String, String> = localReceivingCountRepository.countsFlow.firstOrNull().orEmpty()

    /** The order's lines with the counts kept on the device put back in place. */
    fun buildLineItems(storedCounts: Map<String, String>, receiveInventoryLineItems: List<LocalCountLineItem>): MutableList<LocalCountLineItem> =
        receiveInventoryLineItems.map { item ->
            val stored = storedCounts[item.productId]?.toBigDecimalOrNull()
            if (stored == null) item else item.copy(totalReceived = stored, hasBeenCounted = true)
        }.toMutableList()

    fun hasUnsavedCounts(): Boolean = receivingFragment.getItems().any { it.hasBeenCounted }

    private fun showCount() {
        screenState.value = Count(receivingFragment, receivingFragment.getItems().toList(), !isPurchaseOrder)
        canComplete.value = hasUnsavedCounts()
        headerState.value = when (val summary = receivingFragment.getSummary()) {
            // A purchase order shows its supplier and the outlet it is delivered to.
            is PurchaseOrderSummary -> ConsignmentReceiveHeader(
                name = summary.orderNumber,
                reference = summary.reference,
                status = summary.status.name,
                supplier = summary.destinationName,
                outlet = summary.supplierName,
                createdAt = null,
                dueAt = summary.dateLabel,
            )
            // A transfer shows the outlet it comes from and the one it goes to.
            is StockTransferSummary -> TransferReceiveHeader(
                name = summary.orderNumber,
                subtitle = summary.supplierName,
                reference = null,
                status = summary.status.name,
                outletName = summary.reference,
            )
            else -> headerState.value
        }
    }

    /** Sets a line's count and keeps it on the device until it is submitted. */
    fun updateLineItemCount(productId: String, count: BigDecimal) {
        receivingFragment.getItems().firstOrNull { it.productId == productId }?.let { updateLineItemCount(it, count) }
    }

    fun updateLineItemCount(lineItem: LocalCountLineItem, count: BigDecimal) =
        setLineCount(lineItem, count, updateView = true, saveToDevice = true)

    /** Sets one line's count; the list is shown again and the count kept on the device when asked. */
    fun setLineCount(lineItem: LocalCountLineItem, count: BigDecimal, updateView: Boolean, saveToDevice: Boolean) {
        val items = receivingFragment.getItems()
        val index = items.indexOfFirst { it === lineItem }.takeIf { it != -1 }
            ?: items.indexOfFirst { it.productId == lineItem.productId }
        if (index == -1) return
        val item = items[index].copy(totalReceived = count, hasBeenCounted = true)
        items[index] = item
        if (updateView) showCount()
        if (saveToDevice) viewModelScope.launch { updateLineItem(item, count) }
    }

    /** The item screens' form: a line's new count, whether from a scan (and added by it) or by hand. */
    fun updateLineItemCount(lineItem: LocalCountLineItem, newCount: BigDecimal, fromScan: Boolean, fromAutoAddOnScan: Boolean) =
        updateLineItemCount(lineItem.productId, newCount)

    /** A row's count typed on the list (count.ui's CountChangeHandler). */
    fun updateCount(lineItem: LocalCountLineItem, count: BigDecimal, fromScan: Boolean) = updateLineItemCount(lineItem, count)

    /** The row marked as scanned (its product highlighted), or none. */
    fun setScannedItem(sku: String?, scannedProductId: String?) {
        highlightedProductId.value = scannedProductId
    }

    /** A SKU joined to a product in the add-SKU flow (AddSkuEffect): the same as a scan input. */
    fun receiveSku(addProductData: ScanInput) = onScanInput(addProductData)

    /** A scanned code adds one to the line whose SKU or product codes hold it. */
    fun onBarcodeScanned(code: String) {
        viewModelScope.launch { ReceivingViewModelScanEventHandler(this@ReceivingViewModel)(code) }
    }

    fun handleBarcode(barcode: ScannedBarcode) {
        val code = barcode.rawValue ?: barcode.displayValue
        val item = receivingFragment.getItems().firstOrNull { it.productSku == code || code in it.productCodes }
        if (item == null) {
            unknownCode.value = code
            lastScannedItem.value = ShowLastScannedItem(code, showSecondary = true)
            showProgress.i(ConfirmState)
        } else {
            updateLineItemCount(item.productId, item.totalReceived + BigDecimal.ONE)
        }
    }

    /**
     * Submits the kept counts. Lines the server took are dropped from the device; an open purchase
     * order is sent afterwards so that it shows as received.
     */
    fun onFinish() {
        viewModelScope.launch { submitCount() }
    }

    /** The last scanned code that matched no line, offered to be added; null hides the prompt. */
    val lastScannedItem = MutableStateFlow<ShowLastScannedItem?>(null)

    /** Scans are taken only while the scanner is not paused (a prompt or a picker is open). */
    val isScannerEnabled = MutableStateFlow(true)

    fun setScannerPaused(paused: Boolean) {
        isScannerEnabled.value = !paused
    }

    /** What the user did with the unmatched-code prompt: each action closes it. */
    enum class LastScannedItemAction { AddProduct, SearchJaldeRel, AddSkuToProduct, Dismiss }

    fun onLastScannedItemAction(action: LastScannedItemAction) {
        lastScannedItem.value = null
        unknownCode.value = null
        if (action == LastScannedItemAction.Dismiss) setScannerPaused(false)
    }

    /** Closes the dialog over the receiving screen. */
    fun onDismiss() = setDialogVisible(false)

    fun setDialogVisible(visible: Boolean) {
        if (!visible) showProgress.i(null)
    }

    /** Loads the order again after a failed load or submit. */
    fun onRetry() {
        setDialogVisible(false)
        submitFailed.value = false
        refresh()
    }

    // The receive scanner screen (ReceiveScannerScreen): scans over the order's lines, products the order lacks
    // found by their barcode and added to it, and the submit from the scanner.

    /** What the scanner lists: the order's count once it has loaded. */
    val scannerState: StateFlow<ReceiveStateMarker> get() = screenState

    /** The last scan's outcome (counted, or refused) for the scan sheet's sound, vibration and banner. */
    val events = M_2<OneShotValue<ScanFilter>?>()
    val scannerEvent get() = events

    /** True while a product found by its barcode is being added to the order. */
    val savingState = MutableStateFlow(false)

    /** True while the counts are being submitted from the scanner. */
    val completingState = MutableStateFlow(false)

    /** The order's lines as the scanner lists them. */
    val lineItems: LiveData<List<LocalCountLineItem>> =
        screenState.map { (it as? Count)?.lineItems.orEmpty() }.asLiveData(viewModelScope.coroutineContext)

    /** Lines picked on the scanner's list (long press); back leaves the selection. */
    val isSelectionMode = MutableStateFlow(false)
    val selectedLineItems = MutableStateFlow<List<LocalCountLineItem>>(emptyList())

    fun exitSelectionMode() {
        isSelectionMode.value = false
        selectedLineItems.value = emptyList()
    }

    /** How the scanner takes barcodes: the device's scanner until the camera is chosen. */
    val commandState = MutableStateFlow<ScannerCommand>(ScanModeActive)
    val scannerMode get() = commandState

    fun scannerMode(): Flow<ScannerCommand> = commandState

    /** Lines counted out of the order's lines. */
    val progress: StateFlow<Pair<Int, Int>> =
        screenState.map { state ->
            val items = (state as? Count)?.lineItems.orEmpty()
            items.count { it.hasBeenCounted } to items.size
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0 to 0)

    /** Products a scanned barcode found in the catalogue that the order lacks; several open a picker. */
    val matchingVariants = MutableStateFlow<List<ReceiveProductFragment>>(emptyList())

    /** Where the scanner goes once the counts are submitted: the order's completion. */
    val finishEvent: LiveData<Count.NavigationEvent> =
        MediatorLiveData<Count.NavigationEvent>().apply {
            addSource(navigationEvent) { if (it is Count.NavigationEvent.Complete) value = it }
        }

    /** The error dialog over the scanner: the submit failed. */
    val errors: LiveData<ReceiveError?> =
        submitFailed.map { failed -> if (failed) SaveFailed else null }.asLiveData(viewModelScope.coroutineContext)

    val isTransfer: Boolean get() = !isPurchaseOrder

    /**
     * A scan on the scanner (taken only while scanning is on and the order has loaded): a code on the order's
     * lines counts one; another code is looked up in the catalogue, and the product found is added to the order
     * (refused, with the add-product prompt, when none is found).
     */
    fun onBarcodeScanned(barcode: String, state: ReceiveStateMarker?, isEnabled: Boolean) {
        if (!isEnabled || state !is Count) return
        val onOrder = receivingFragment.getItems().any { it.productSku == barcode || barcode in it.productCodes }
        if (onOrder) {
            onBarcodeScanned(barcode)
            scannerEvent.i(OneShotValue(ScanFilterOption.all))
            return
        }
        setScannerPaused(true)
        viewModelScope.launch {
            val found = try {
                (receiveInventoryRepository.searchByBarcode(barcode).first() as? SuccessResult<*>)?.data as? ReceiveProductFragment
            } catch (e: Exception) {
                null
            }
            if (found != null) {
                matchingVariants.value = listOf(found)
            } else {
                setScannerPaused(false)
                scannerEvent.i(OneShotValue(ScanRejected(ScanRejectReason.NotFound)))
                onBarcodeScanned(barcode)
            }
        }
    }

    /** The scan sheet has taken the last scan's outcome. */
    fun onScannerEventHandled(event: Any?) {
        scannerEvent.i(null)
    }

    /** Adds the products picked (or the single one found) to the order, then reads the order again. */
    fun selectVariants(variants: List<ReceiveProductFragment>) {
        matchingVariants.value = emptyList()
        addToOrder(variants.map { Triple(it.id, it.titleOrDefault(), it.supplyPrice?.amount) }, isVariant = variants.any { it.variantName != null })
    }

    fun dismissVariantPicker() {
        matchingVariants.value = emptyList()
        setScannerPaused(false)
    }

    /** A product made in the add-product flow for a scanned SKU joins the order. */
    fun onAddProductResult(params: AddProductResultParams) {
        addToOrder(listOf(Triple(params.id, params.name, params.supplyPrice)))
    }

    /**
     * A scanned SKU was joined to a product (new or existing) on the server: the order is read again, so that the
     * product's new code is on its line and the next scan of it counts.
     */
    fun onScanInput(scanInput: ScanInput) {
        viewModelScope.launch {
            when (scanInput) {
                is ExistingProduct -> skuAddedToExistingProductTask(scanInput)
                is NewProduct -> skuAddedToNewProductTask(scanInput)
            }
        }
    }

    /** The product picked in the picker over the scanner joins the purchase order. */
    fun onProductSelected(product: Any) = selectPickedProduct(product)

    /** The product picked in the picker over the scanner joins the transfer. */
    fun onTransferProductSelected(product: Any) = selectPickedProduct(product)

    fun onProductSelectionDismissed() = clearProductSelection()

    fun onTransferProductSelectionDismissed() = clearProductSelection()

    private fun selectPickedProduct(product: Any) {
        clearProductSelection()
        (product as? ReceiveProductFragment)?.let { selectVariants(listOf(it)) }
    }

    private fun clearProductSelection() {
        (screenState.value as? Count)?.let { screenState.value = it.copy(productSelection = NoProductSelected) }
        setScannerPaused(false)
    }

    /**
     * Adds products (id, name, supply price) to the order through the receiving repository: a purchase order's
     * new lines, or a transfer's, one of each to receive; then the order is read again with them.
     */
    private fun addToOrder(products: List<Triple<String, String, BigDecimal?>>, isVariant: Boolean = false) {
        if (products.isEmpty()) return
        if (!isPurchaseOrder) {
            // A transfer's new lines come through the transfer-add piece: added with none to receive, counted at zero.
            viewModelScope.launch {
                products.forEach { (id, name, cost) ->
                    val line = PurchaseOrderLineItemCreateData(0, id, BigDecimal.ONE, cost ?: BigDecimal.ZERO)
                    ReceivingViewModelAddProductToTransferConfirmed(this@ReceivingViewModel, line, name, showBanner = true, isVariant = isVariant)()
                }
                setScannerPaused(false)
            }
            return
        }
        viewModelScope.launch {
            savingState.value = true
            try {
                addToOrderNow(products)
                events.i(OneShotValue(ScanFilterOption.all))
                refresh()
            } catch (e: Exception) {
                events.i(OneShotValue(ScanRejected()))
            } finally {
                savingState.value = false
                setScannerPaused(false)
            }
        }
    }

    private suspend fun addToOrderNow(products: List<Triple<String, String, BigDecimal?>>) {
        if (isPurchaseOrder) {
            receiveInventoryRepository.addProductsToPurchaseOrder(
                receivingId,
                products.map { (id, name, cost) ->
                    PurchaseOrderLineItemCreateData(0, id, BigDecimal.ONE, cost ?: BigDecimal.ZERO) to name
                },
            )
        } else {
            products.forEach { (id, _, cost) ->
                receiveInventoryRepository.addProductToStockTransfer(id, cost, receivingId, BigDecimal.ONE)
            }
        }
    }

    // Names the first-commit pieces (submitCount, the scan-event and scan-mode observers, the permission observer,
    // the SKU-added tasks, the transfer add and the expanded item) read.

    val consignmentId: String get() = receivingId
    val stockTransferId: String get() = receivingId
    val state: MutableStateFlow<ReceiveStateMarker> get() = screenState
    val scanState: HardwareScannerManager get() = hardwareScannerManager

    /** Whether the user may add products (ADD_PRODUCT permission), read once when the model starts. */
    val canAddProduct = MutableStateFlow(false)

    /** True while the add-product confirmation is waiting; cleared when the add starts. */
    val addInProgress = MutableStateFlow(false)

    /** The product whose line is expanded and highlighted on the list. */
    val highlightedProductId = MutableStateFlow<String?>(null)

    /** The list position the screen scrolls to; null when none is asked for. */
    val scrollTarget = MutableStateFlow<Int?>(null)

    fun scrollToIndex(index: Int) {
        scrollTarget.value = index
    }

    /** A receive without its ordered lines (the count's just-receive mode). */
    val justReceive: Boolean get() = uiState.value?.isJustReceive == true

    fun isJustReceive(): Boolean = justReceive

    /** Where the finish path goes; each value is handed once to [navigationEvent]. */
    val navigation = MutableStateFlow<OneShotValue<Count.NavigationEvent>?>(null)

    private fun onDestination(destination: Count.NavigationEvent) {
        if (destination is Count.NavigationEvent.Complete) completedOrderNumber.value = destination.orderNumber
        navigationEvent.i(destination)
    }

    fun track(event: AnalyticsEvent) = analyticsLogger.logEvent(event)

    /** The dialog over the receiving screen; Cleared closes it. */
    fun setConfirmState(confirmState: ReceivingDialogState?) = showProgress.i(confirmState)

    fun setConfirmState(cleared: ConfirmState.Cleared) = setConfirmState(null)

    /** Empties what the user typed or scanned for the add-product prompt. */
    fun clearInputs() {
        unknownCode.value = null
        lastScannedItem.value = null
    }

    /** The product a SKU was just joined to, as the catalogue now returns it. */
    var resolvedProduct: ReceiveProductFragment? = null

    /**
     * Adds the new SKU to the product on the server as a code of [codeType], then finds the product by that SKU and
     * keeps it (its codes with the new one in the cache); false when the server refuses the code or the catalogue
     * does not return that product.
     */
    suspend fun resolveProduct(productId: String, sku: String, codeType: String): Boolean {
        val found = try {
            val added = productsApi.editProductsInBulk(listOf(EditProductAction.AddCode(AddCodeData(sku, codeType), productId)))
            if (!added.isSuccessful) return false
            (receiveInventoryRepository.searchByBarcode(sku).first() as? SuccessResult<*>)?.data as? ReceiveProductFragment
        } catch (e: Exception) {
            null
        }
        if (found == null || found.id != productId) return false
        receiveInventoryRepository.cacheProduct(found, (found.productCodes.map { it.code } + sku).distinct())
        resolvedProduct = found
        return true
    }

    /**
     * Puts the product with its new SKU on the order: a line the order has takes the code (so the next scan of it
     * counts); a product the order lacks is added to it and the order read again.
     */
    suspend fun addProductToOrder(productId: String, sku: String, codeType: String) {
        val items = receivingFragment.getItems()
        val index = items.indexOfFirst { it.productId == productId }
        if (index != -1) {
            items[index] = items[index].copy(productCodes = (items[index].productCodes + sku).distinct())
            showCount()
            return
        }
        val product = resolvedProduct?.takeIf { it.id == productId } ?: return
        try {
            addToOrderNow(listOf(Triple(product.id, product.titleOrDefault(), product.supplyPrice?.amount)))
            load(isReload = true)
        } catch (e: Exception) {
            events.i(OneShotValue(ScanRejected()))
        }
    }

    // Names the list's scroll and highlight tasks (scrollToIndexTask, AnimateItemBackgroundAction), the start observer
    // (ReceivingStartObserver) and the search tasks (searchTermUpdateTask, SearchTermUpdatedAction) read.

    /** The list's scroll target, first-line highlight and add-product dialog. */
    val uiEvents = MutableStateFlow(UIEvents.initial)
    internal val _scrollState: MutableStateFlow<UIEvents> get() = uiEvents

    /** Loads the order again (isReload) or for the first time. */
    fun refresh(isReload: Boolean) = load(isReload)

    fun trackEvent(event: AnalyticsEvent) = track(event)

    /** The latest product search results, replaced as a whole by each search. */
    val searchResults = MutableStateFlow<ImmutableList<ProductSearchResponse>>(persistentListOf())

    internal suspend fun searchResultHandler(results: List<ProductSearchResponse>) = SearchTermUpdatedAction(this)(results)

    private var searchJob: kotlinx.coroutines.Job? = null

    /** The search field's text changed: the last search is dropped and [searchTermUpdateTask] runs for [searchTerm] over the catalog and, once loaded, this order's lines. */
    fun onSearchTextChanged(searchTerm: String) {
        searchJob?.cancel()
        val sources = listOfNotNull<app.search.request.SearchRequest>(
            app.search.request.CatalogSearchRequest,
            if (::receivingFragment.isInitialized) app.search.request.ReceivingSearchRequest(receivingFragment.items, receivingFragment.id) else null,
        ).toTypedArray()
        searchJob = viewModelScope.launch { searchTermUpdateTask(searchTerm, sources) }
    }

    init {
        // After every property above is set: device scans go through the scan-event handler, the device's presence
        // picks the scan mode, the user's permissions are read, and the finish path's destination is handed on.
        viewModelScope.launch { ReceivingViewModelScanEventObserver(this@ReceivingViewModel)(this) }
        viewModelScope.launch { ReceivingViewModelScanModeObserver(this@ReceivingViewModel)(this) }
        viewModelScope.launch { ReceivingViewModelPermissionObserver(this@ReceivingViewModel)(this) }
        viewModelScope.launch { navigation.collect { it?.take()?.let(::onDestination) } }
    }
}
