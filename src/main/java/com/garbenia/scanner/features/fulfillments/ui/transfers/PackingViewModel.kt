/*
 * Runs the packing screen of one stock transfer. It loads the transfer from the backend and fills
 * in packed counts stored on this device, then lets scans, quantity controls and added products
 * change those counts. Each change is stored locally and sent to the transfers repository as a
 * difference from the remote count. Before the transfer is reloaded, marked done, synced or sent,
 * it is checked against the backend, and that check also sets the dialog that explains any
 * mismatch. `stockTransfer` is shared by most methods and is assigned only by `loadStockTransfer`,
 * so counting, searching and packing-state checks depend on a load having succeeded first.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.core.shared.util.toPlainAmount
import com.garbenia.scanner.features.account.DataStoreFlow
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.ReceiveOrder
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import com.garbenia.scanner.features.transfers.data.local.addProduct
import com.garbenia.scanner.features.transfers.data.local.sendStockTransfer
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.transfers.data.local.updateLineItem
import app.analytics.AnalyticsLogger
import converters.Converters
import dagger.hilt.android.lifecycle.HiltViewModel
import products.TransferLineItemModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.inventory.ProductCode2
import app.inventory.ReceiveProductFragment
import app.inventory.SupplyPrice
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.receive.ui.ItemListState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Hilt creates this view model. The `transferId` and `createdAt` entries in its saved state must
 * be present, because each one is read with `!!`.
 */
@HiltViewModel
class PackingViewModel @Inject constructor(
    private val inventoryRepository: ReceiveInventoryRepository,
    internal val localCountRepository: LocalReceivingCountRepository,
    internal val analytics: AnalyticsLogger,
    private val accountRepository: AccountRepository,
    private val hardwareScannerManager: HardwareScannerManager,
    internal val transfersRepository: TransfersRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each emission of this flow starts a remote check in `init`, so a change to the account data
     * can lead to a reload.
     */
    val dataStoreFlow = DataStoreFlow(accountRepository.userFlow, 4)
    /**
     * Every repository call in this class is keyed by this id. Construction throws if the saved
     * state lacks it.
     */
    val transferId: String = savedStateHandle.get<String>("transferId")!!
    val createdAt: String = savedStateHandle.get<String>("createdAt")!!

    /**
     * Holds the packing state, the open dialog and the `isSubmitting` flag. Only this class
     * updates it, and observers use the read-only view below.
     */
    val summaryState = MutableStateFlow(TransferSummaryUiState.Initial)
    val summaryStateView: StateFlow<TransferSummaryUiState> = summaryState

    val converters = Converters(14)

    //region mutable state flows and live data
    private val isProcessing = MutableStateFlow(false)
    /**
     * Sets the first mode from the scanner's current connection: connected means `ScanModeActive`,
     * otherwise `CameraScannerMode`. The collector in `init` keeps it current after that.
     */
    private val initialScanMode: ScannerCommand = when (hardwareScannerManager.isConnected.value) {
        true -> ScanModeActive
        false -> CameraScannerMode
    }

    internal val scanMode = MutableStateFlow<ScannerCommand>(initialScanMode)
    private val isLineItemBusy = MutableStateFlow(value = false)
    internal val isLoading = MutableStateFlow(value = false)
    /**
     * Holds the last scanned code that matched no line.
     */
    private val pendingBarcode = MutableStateFlow<ScannedBarcode?>(null)

    /**
     * `Outlet` is the value before any load. `emitFailure` compares against it by identity to tell
     * a transfer that never loaded from one that did.
     */
    val stockTransferCountState = MutableStateFlow<StockTransferState>(value = Outlet)
    val transferState: StateFlow<StockTransferState> = stockTransferCountState
    val transferSummaryUiState: StateFlow<TransferSummaryUiState> = summaryStateView

    /** The alerts the packing screen shows over the transfer. */
    val alertEvents = MutableLiveData<TransferAlert>()
    /**
     * Each filter change is wrapped in `OneShotValue` so observers can handle it once.
     */
    val scanFilterEvent = MutableLiveData<OneShotValue<ScanFilter>>()
    val scannerEvent = MutableLiveData<ScannerCommand>()
    val failureEvent = MutableLiveData<OneShotValue<SalePromotionItemSerializer>>()
    val uiEvents = MutableStateFlow(UIEvents.empty)
    /** The product whose line is expanded (UpdateExpandedItem), or null. */
    internal val expandedProductId = MutableStateFlow<String?>(null)

    /**
     * Starts with an empty search term and no results.
     */
    private val searchState = MutableStateFlow<SearchResult>(SearchResult("", emptyList<Any>(), null, false, false))
    private val isUpdatingCount = MutableStateFlow(value = false)

    /**
     * Assigned only in `loadStockTransfer`. Reading it earlier throws, so `onBarcodeScanned` and
     * `isLocalTransferMatchingRemote` check `isInitialized` first. `updateLineItem`, `addProduct`,
     * `updateSearchTerm` and `updatePackingState` assume it is loaded.
     */
    internal lateinit var stockTransfer: ReceiveOrder

    /**
     * Starts four coroutines in `viewModelScope`, which are cancelled when the view model is
     * cleared. Two mirror the hardware scanner, one re-checks the remote transfer on each account
     * emission, and one runs the first load.
     */
    init {
        viewModelScope.launch {
            hardwareScannerManager.isConnected.collect { connected ->
                scanMode.value = if (connected) ScanModeActive else CameraScannerMode
            }
        }
        viewModelScope.launch {
            // Each raw hardware scan is wrapped and goes through the same matching as a camera
            // scan.
            hardwareScannerManager.scannedBarcodes.collect { barcode -> onBarcodeScanned(ScannedBarcode(barcode)) }
        }

        analytics.logEvent(PackingAnalyticsEvent.PACKING_VIEWED)
        viewModelScope.launch {
            // The first load below may run at the same time. `checkRemoteTransfer` reloads only
            // when the check reports a mismatch.
            dataStoreFlow.collect { checkRemoteTransfer() }
        }
        viewModelScope.launch {
            loadStockTransfer(refreshPackingState = true)
        }
    }

    /** The device scanner, as the scan-mode and scanned-code observers (ObserveScanMode, ObserveScannedCodes) name it. */
    internal val barcodeScanner: HardwareScannerManager get() = hardwareScannerManager

    /** A scanned code handed on by ObserveScannedCodes: packed as a device scan is. */
    internal fun emitScannedBarcode(barcode: ScannedBarcode) = onBarcodeScanned(barcode)

    /**
     * If the local and remote transfers differ, or the remote one is missing or closed, the
     * transfer is reloaded with its packing state refreshed. The check itself sets the dialog.
     * `loadStockTransfer` then does nothing while `TRANSFER_UNAVAILABLE` is shown.
     */
    internal suspend fun checkRemoteTransfer() {
        if (isLocalTransferMatchingRemote()) {
            return
        } else {
            loadStockTransfer(true)
        }
    }

    /**
     * Example: a line with `totalPacked` 3 and `remoteCount` 2 is set to 5. The copy gets
     * `previousCount` 3 and `totalPacked` 5, and the repository receives a difference of 5 − 2 =
     * 3. The list, analytics, screen state and scroll target are updated without waiting for
     * storage.
     */
    fun updateLineItem(
        item: LocalCountLineItem,
        count: BigDecimal,
        moveToTop: Boolean = false,
        animateItem: Boolean = false,
        logAnalytics: Boolean = false,
    ) {
        // The edit goes ahead when no line item is busy, or when no count update is running and
        // packing is open. Otherwise the call does nothing.
        if (!isLineItemBusy.value || (!isUpdatingCount.value && summaryStateView.value.packingState is PackingStateOpen)) {
            val updatedItem = item.copy(previousCount = item.totalPacked, totalPacked = count)

            val itemId = item.productId
            // The line is found by product id, so its position does not matter after earlier moves
            // to the top.
            var index = stockTransfer.items.indexOfFirst { itemId == it.productId }
            stockTransfer.items[index] = updatedItem

            // The remote side receives the change relative to its stored count
            val countDifference = count.subtract(updatedItem.remoteCount)
            // The count is stored on the device first and then sent as a difference. Both run in
            // the background, so a failure there does not undo the change on screen.
            viewModelScope.launch {
                persistLineItemCount(item, count)
                transfersRepository.updateLineItem(transferId, item, countDifference)
            }

            if (logAnalytics) {
                analytics.logEvent(PackingAnalyticsEvent.COUNT_UPDATED)
            }

            // Moves the line to the first row. `index` becomes 0 so that the scroll target below
            // points at the moved row.
            if (moveToTop && index != 0) {
                stockTransfer.items.removeAt(index)
                stockTransfer.items.add(0, updatedItem)
                index = 0
            }
            // Publishes a copy of the list so observers receive a snapshot rather than the list
            // being edited.
            stockTransferCountState.value = StockTransferCount(stockTransfer, stockTransfer.items.toList())

            if (moveToTop) {
                setExpandedItem(index, itemId)
            }

            // Sets `isProcessing` to true and then back to false after one `yield`, which gives
            // collectors a chance to see the true value.
            if (animateItem) {
                viewModelScope.launch {
                    isProcessing.value = true
                    yield()
                    isProcessing.value = false
                }
            }
        }
    }

    /** A line's quantity controls (QuantityResetAction: back to zero or to the expected count) set its packed count. */
    fun updateCount(lineItem: LocalCountLineItem, newQuantity: BigDecimal) = updateLineItem(lineItem, newQuantity)

    /**
     * Only asks the repository to add the product. The loaded list does not change until the
     * transfer is reloaded.
     */
    fun addProductConfirmed(product: TransferLineItemModel, quantity: BigDecimal, trackAnalytics: Boolean) {
        if (trackAnalytics) {
            analytics.logEvent(PackingAnalyticsEvent.PRODUCT_ADDED)
        }

        viewModelScope.launch {
            transfersRepository.addProduct(transferId, product, quantity)
        }
    }

    /**
     * Composite products are rejected with a failure. A product already on the transfer gets one
     * more packed and moves to the top. Any other product opens the add dialog with that product.
     */
    fun addProduct(product: TransferLineItemModel, source: AddProductEntryPoint) {
        viewModelScope.launch {
            analytics.logEvent(AddProductAnalyticsSpec.addProductRequested(source))
        }

        if (product.isComposite) {
            emitFailure(AddProductFailure.COMPOSITE_PRODUCT)
            return
        }

        val existingItem = stockTransfer.items.firstOrNull { product.id == it.productId }
        if (existingItem == null) {
            uiEvents.update {
                it.copy(
                    addProductDialogState = ProductAddDialogState(product),
                )
            }
        } else {
            updateLineItem(existingItem, existingItem.totalPacked + BigDecimal.ONE, moveToTop = true)
        }
    }

    /**
     * Looks for a line whose codes contain the display value, then for one matching the raw value.
     * A null barcode matches nothing and clears the scanner message.
     */
    fun onBarcodeScanned(scannedBarcode: ScannedBarcode?) {
        // A scan before the transfer has loaded (or after its load failed) has nothing to count.
        if (!::stockTransfer.isInitialized) return
        val matchingProduct = scannedBarcode?.let { barcode ->
            stockTransfer.items.firstOrNull { product -> product.productCodes.contains(barcode.displayValue) }
                ?: barcode.rawValue?.let { rawValue ->
                    stockTransfer.items.firstOrNull { product -> product.productCodes.contains(rawValue) }
                }
        }

        if (matchingProduct != null) {
            updateLineItem(
                item = matchingProduct,
                count = matchingProduct.totalPacked + BigDecimal.ONE,
                moveToTop = true,
            )
            // After a matching scan the list shows all lines again, including ones already fully
            // packed.
            emitScanFilter(ScanFilterOption.all)
        } else {
            // An unmatched code is kept as pending and shown as a message until `onMessageShown`
            // clears it.
            viewModelScope.launch { pendingBarcode.value = scannedBarcode }
            scannerMessage.value = scannedBarcode?.displayValue
        }
    }

    /**
     * Sends the filter once as an event and also keeps it as the current filter for the scanner
     * list.
     */
    fun emitScanFilter(scanFilter: ScanFilter) {
        scanFilterEvent.value = OneShotValue(scanFilter)
        itemsFilter.value = scanFilter
    }

    /**
     * Example: `LOAD_FAILED` while the state is still `Outlet` turns the state into
     * `TransferLoadFailed`. `LOAD_FAILED` after a load shows `FATAL_ERROR`, and any other failure
     * shows `RECOVERABLE_WARNING`.
     */
    fun emitFailure(failure: SalePromotionItemSerializer) {
        failureEvent.value = OneShotValue(failure)
        // A transfer that never loaded cannot be packed; the other failures leave it as it is.
        if (failure == SaleResult.LOAD_FAILED && stockTransferCountState.value === Outlet) {
            stockTransferCountState.value = TransferLoadFailed
        } else {
            alertEvents.value = if (failure == SaleResult.LOAD_FAILED) TransferAlertType.FATAL_ERROR else TransferAlertType.RECOVERABLE_WARNING
        }
    }

    /** What the screen's dialogs and links report. */
    fun onTransferEvent(event: PackingEvent) {
        // Both close events close the dialog. Recount sends the packing state back to `Initial`.
        when (event) {
            PackingEvent.OnBackDialogClosed, PackingEvent.OnCloseDialogClosed -> closeDialog()
            // Discarding drops the packed counts kept on this device and leaves the transfer.
            PackingEvent.OnCloseConfirmed -> viewModelScope.launch {
                // The stored counts for every loaded product are removed before the exit dialog is
                // set.
                localCountRepository.remove(transferId, ArrayList(stockTransfer.items.map { it.productId }))
                setDialogState(TransferDialogType.EXIT)
            }
            PackingEvent.OnRecountClicked -> summaryState.update { it.copy(packingState = PackingState.Initial) }
        }
    }

    /**
     * Sends the transfer when it still matches the backend's; once sent, the packed counts kept on
     * this device are dropped and [onMarkAsSent] gets the transfer's number.
     */
    fun markAsSent(onMarkAsSent: (String) -> Unit) {
        summaryState.update { it.copy(isSubmitting = true) }
        viewModelScope.launch {
            if (!isLocalTransferMatchingRemote()) {
                loadStockTransfer(refreshPackingState = true)
            } else when (transfersRepository.sendStockTransfer(transferId)) {
                is GraphQlError -> alertEvents.value = TransferAlertType.RECOVERABLE_ERROR
                is SuccessResult<*> -> {
                    // Local counts are dropped only after the send succeeds. The callback then
                    // gets the transfer's order number.
                    localCountRepository.remove(transferId, ArrayList(stockTransfer.items.map { it.productId }))
                    onMarkAsSent(stockTransfer.summary.orderNumber)
                }
                else -> Unit
            }
            summaryState.update { it.copy(isSubmitting = false) }
        }
    }

    /**
     * Sets the dialog state to `NONE`.
     */
    fun closeDialog() {
        setDialogState(TransferDialogType.NONE)
    }

    /** Closes whichever dialog the packing screen shows. */
    fun clearDialog() = closeDialog()

    /** A dialog the screen no longer shows is cleared from the state; showing one is the state's own doing. */
    fun setDialogShown(shown: Boolean) {
        // A value of `true` changes nothing.
        if (!shown) clearDialog()
    }

    /** Done: a transfer still matching the backend's gets its packing state checked, else it is reloaded. */
    suspend fun onDone() {
        // Runs the same check as `sync` without its progress flag and error handling.
        if (isLocalTransferMatchingRemote()) updatePackingState() else loadStockTransfer(refreshPackingState = true)
    }

    private fun setDialogState(dialogState: TransferDialogType) {
        summaryState.update { currentState ->
            currentState.copy(
                dialogState = dialogState,
            )
        }
    }

    /**
     * Fetches the transfer with network-first policy. An empty result or a status other than
     * `OPEN` sets `TRANSFER_UNAVAILABLE` and returns false. Example: local lines A (5 expected)
     * and B (3) match remote B (3) and A (5) in any order. If remote B expects 4,
     * `TRANSFER_CHANGED` is set and false is returned.
     */
    internal suspend fun isLocalTransferMatchingRemote(): Boolean {
        val remoteTransfer = inventoryRepository.getStockTransfer(
            stockTransferId = transferId,
            fetchPolicy = FetchPolicy.NetworkFirst,
        )

        if (remoteTransfer.isEmpty()) {
            // No remote transfer found
            setDialogState(TransferDialogType.TRANSFER_UNAVAILABLE)
            return false
        }

        // Local counts are applied to the remote lines before comparing. Only product ids and
        // expected counts decide the result.
        val localCounts = localCountRepository.getLocalCounts(transferId)

        val transferItems = remoteTransfer
            .flatMap { it.items }
            .withCounts(localCounts)
        if (remoteTransfer.first().summary.status != ConsignmentStatus.OPEN) {
            // Transfer is no longer open
            setDialogState(TransferDialogType.TRANSFER_UNAVAILABLE)
            return false
        }
        // Each local line is looked up by product, so a local list reordered by moveToTop still
        // matches. It returns true when nothing is loaded yet, or when every local line has a remote
        // line with the same product id and expected count.
        if (!::stockTransfer.isInitialized || stockTransfer.items.isEmpty() ||
            (stockTransfer.items.size == transferItems.size && stockTransfer.items.all { item ->
                transferItems.any { it.productId == item.productId && it.expectedCount == item.expectedCount }
            })
        ) {
            return true
        }
        setDialogState(TransferDialogType.TRANSFER_CHANGED)
        return false
    }

    /**
     * Does nothing while `TRANSFER_UNAVAILABLE` is shown. An empty result emits `LOAD_FAILED`.
     * Otherwise the first section supplies the transfer and its summary, and the items of all
     * sections are flattened into one list with the local counts applied.
     */
    internal suspend fun loadStockTransfer(refreshPackingState: Boolean) {
        if (summaryStateView.value.dialogState == TransferDialogType.TRANSFER_UNAVAILABLE) {
            return
        }
        try {
            val remoteTransfer = inventoryRepository.getStockTransfer(transferId, FetchPolicy.NetworkFirst)
            if (remoteTransfer.isEmpty()) {
                emitFailure(SaleResult.LOAD_FAILED)
            } else {
                val localCounts = localCountRepository.getLocalCounts(transferId)
                val firstSection = remoteTransfer.first()
                stockTransfer = firstSection
                stockTransfer.items = remoteTransfer.flatMap { it.items }.withCounts(localCounts)
                stockTransferCountState.value = StockTransferCount(stockTransfer, stockTransfer.items.toList())
                // The transfer still loads when it has composite lines, but a failure is emitted
                // to warn about them.
                if (stockTransfer.items.any { it.isComposite }) {
                    emitFailure(SaleResult.COMPOSITE_ITEMS)
                }
            }
            if (refreshPackingState) {
                updatePackingState()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emitFailure(SaleResult.LOAD_FAILED)
        }
    }

    /**
     * Stored counts are strings. Example: "2.5" gives 2.5, while a missing entry, a null or "abc"
     * gives zero. `apply` sets the count on the existing items and returns them in a new mutable
     * list.
     */
    private fun List<LocalCountLineItem>.withCounts(countMap: Map<String, String?>): MutableList<LocalCountLineItem> {
        return this.map { item -> item.apply { totalPacked = (countMap[item.productId]?.toBigDecimalOrNull() ?: BigDecimal.ZERO) } }.toMutableList()
    }

    /**
     * An empty term clears both result lists and logs the clear event. Any other term filters the
     * loaded lines by a case-insensitive substring of any product code, so "abc" matches "XABC1".
     * The catalog results are left unchanged.
     */
    fun updateSearchTerm(searchTerm: String) {
        if (searchTerm.isEmpty()) {
            analytics.logEvent(PackingAnalyticsEvent.SEARCH_CLEARED)
            searchState.update { currentValue ->
                currentValue.copy(searchTerm = searchTerm, lineItemSearch = emptyList<Any>(), catalogSearch = emptyList<Any>(), loading = false)
            }
        } else {
            viewModelScope.launch {
                val matchingItems = stockTransfer.items.filter { item ->
                    item.productCodes.any { code -> code.contains(searchTerm, ignoreCase = true) }
                }
                searchState.update { currentValue ->
                    currentValue.copy(searchTerm = searchTerm, lineItemSearch = matchingItems, loading = false)
                }
            }
        }
    }

    /**
     * The index is applied inside a coroutine, so it reaches `uiEvents` after the current call
     * returns.
     */
    fun setExpandedItem(key: Int?, productId: String) {
        viewModelScope.launch {
            // The row's index becomes the scroll target (null clears it); the product id is not stored.
            uiEvents.update { it.copy(animateLineItemScrollToIndex = key) }
        }
    }

    fun setLoading(value: Boolean) {
        isLoading.update { value }
    }

    /**
     * Example: expected 5 and packed 4 on any line gives `PackingStateChecked`. When every line
     * matches, or there are no lines, the state is `PackingStateAlt`. Both sides are compared
     * after `toPlainAmount`.
     */
    fun updatePackingState() {
        val scanState = if (stockTransfer.items.any { it.expectedCount.toPlainAmount() != it.totalPacked.toPlainAmount() }) {
            PackingStateChecked.INSTANCE
        } else {
            PackingStateAlt.INSTANCE
        }
        summaryState.update { currentState ->
            currentState.copy(
                packingState = scanState,
            )
        }
    }

    //region the scanner screen (transferScannerScreen)
    /** The lines as the scanner lists them, the last scanned on top. */
    val lineItems: StateFlow<List<LocalCountLineItem>> =
        transferState.map { (it as? StockTransferCount)?.lineItems.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The transfer's header (its number and outlets) once loaded. */
    val headerState: StateFlow<ItemListState?> =
        transferState.map { (it as? StockTransferCount)?.stockTransfer?.summary }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Which lines the scanner lists: all, or (none) only those still to pack; a matching scan shows all again. */
    val itemsFilter = MutableStateFlow<ScanFilter>(ScanFilterOption.all)

    /** A scanned code that matches no line of the transfer, until the screen has shown it. */
    val scannerMessage = MutableLiveData<String?>()

    /**
     * Scanning is allowed only while this state's `addProductState` is `Hidden`.
     */
    val sheetState = MutableStateFlow(ScannerSheetState())

    val syncInProgress = MutableStateFlow(false)
    /**
     * Kept so `cancelSync` can stop a running sync.
     */
    private var syncJob: Job? = null
    val onSyncSuccess = OnceLiveData<Any?>()
    val onNetworkError = OnceLiveData<NetworkErrorDialog>()

    /**
     * The scanner screen reads the current mode from `scanMode` through this read-only view.
     */
    val scanScreenMode: StateFlow<ScannerCommand> = scanMode

    /** Scans count while nothing loads or syncs and no add-product question is open. */
    val isScanningEnabled: StateFlow<Boolean> =
        combine(isLoading, syncInProgress, sheetState) { loading, syncing, sheet ->
            !loading && !syncing && sheet.addProductState is AddProductState.Hidden
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * An add-product result equal to the last one handled is ignored, so the sheet opens once per
     * result.
     */
    private var handledAddProductResult: AddProductResultParams? = null

    fun onMessageShown(message: String) {
        if (scannerMessage.value == message) scannerMessage.value = null
    }

    /** A product just created from the scanner: asks how many of it to add (once per result). */
    fun onAddProductResult(result: AddProductResultParams) {
        if (result == handledAddProductResult) return
        handledAddProductResult = result
        // Product codes without a code are dropped, and a missing code type becomes an empty
        // string. The image URL fills both image fields.
        val product = ReceiveProductFragment(
            result.id, result.name, null, result.sku, false, result.imageUrl, result.imageUrl,
            result.productCodes.mapNotNull { code -> code.code?.let { ProductCode2(code.type.orEmpty(), it) } },
            SupplyPrice(result.supplyPrice), null,
        )
        sheetState.value = ScannerSheetState(AddProductState.Confirming(product))
    }

    /**
     * Closes the sheet before the product is added.
     */
    fun addProduct(product: ReceiveProductFragment, quantity: BigDecimal) {
        sheetState.value = ScannerSheetState()
        addProductConfirmed(product, quantity, trackAnalytics = true)
    }

    fun dismissAddProduct() {
        sheetState.value = ScannerSheetState()
    }

    /**
     * Done: the packed counts are checked against the backend's transfer; when it still matches, the packing state
     * is set and [onSyncSuccess] fires, else the transfer is reloaded (and its dialog says why).
     */
    fun sync() {
        // A second call while a sync is running is ignored.
        if (syncInProgress.value) return
        syncInProgress.value = true
        syncJob = viewModelScope.launch {
            try {
                if (isLocalTransferMatchingRemote()) {
                    updatePackingState()
                    onSyncSuccess.value = Unit
                } else {
                    loadStockTransfer(refreshPackingState = true)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The sync's own failures show a network-error dialog. Failures inside
                // `loadStockTransfer` are turned into failure events there and do not reach this
                // handler.
                onNetworkError.value = NetworkErrorDialog.of(e)
            } finally {
                // Runs on success, on failure and on cancellation, so the flag is always cleared.
                syncInProgress.value = false
            }
        }
    }

    /**
     * Clears the flag right away, without waiting for the cancelled job to reach its `finally`
     * block.
     */
    fun cancelSync() {
        syncJob?.cancel()
        syncInProgress.value = false
    }
    //endregion
}
