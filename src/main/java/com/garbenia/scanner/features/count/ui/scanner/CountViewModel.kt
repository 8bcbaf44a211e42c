/*
 * Drives a stock count screen for one consignment, whose id is read from the saved state. Device
 * and camera scans both pass through mapBarcodeScanToEvent, which looks up the product, adds one
 * to its line item when it is on the count, and publishes the outcome in events; a product missing
 * from the count opens a dialog offering to add it. Search terms feed ConsignmentSearchCollector
 * for paged results, consignment status feeds hasPendingSync, and the device scanner's enabled
 * state sets the scan mode. Count deltas sync at creation, on finishing, and through a WorkManager
 * job queued when the model is cleared.
 */
package com.garbenia.scanner.features.count.ui.scanner

import app.analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import com.garbenia.scanner.features.consignments.base.data.ConsignmentItemsRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.count.data.syncer.CountDeltasSyncWorker
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import countanalytics.CountAnalyticsEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import inventory.count.InventoryCountProduct
import scanevents.ScanOutcome
import scanevents.ScannerEvent
import inventory.count.UioProduct
import java.math.BigDecimal
import java.util.logging.Logger

@HiltViewModel
class CountViewModel @Inject constructor(
    private val productsRepository: ProductsRepository,
    private val consignmentsRepository: ConsignmentsRepository,
    internal val consignmentItemsRepository: ConsignmentItemsRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analytics: AnalyticsLogger,
    private val savedStateHandle: SavedStateHandle,
    private val syncManager: SyncManager,
    private val hardwareScannerManager: HardwareScannerManager,
) : ViewModel() {

    internal val logger: Logger by lazyValue(this)

    private val pendingCountDeltas = consignmentItemsRepository.syncStateView

    /**
     * Reads true until the first non-null consignment arrives. WhileSubscribed stops the upstream
     * when nothing collects and restarts it, observing the consignment again, on the next
     * subscriber.
     */
    val hasPendingSync: StateFlow<Boolean> =
        flow<Boolean> {
            consignmentsRepository.observeConsignment(getConsignmentId()).filterNotNull().collect(CountStatusFilterCollector(this))
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = true,
            )

    private val events = MutableLiveData<ScannerEvent>()

    /** The last scan's outcome, until the screen has shown it (onCountItemsShown). */
    val countItems: LiveData<ScannerEvent> get() = events

    /**
     * This is read once from the scanner's current value during construction; afterwards
     * observeScannerState keeps scannerModeState in step with the device scanner.
     */
    val initialScannerMode: ScannerMode =
        if (hardwareScannerManager.scannerEnabled.value) {
            ScannerMode.ScanModeActive
        } else {
            ScannerMode.CameraScannerMode
        }

    val scannerModeState = MutableStateFlow(initialScannerMode)

    /** The scan mode the user or the device scanner chose; scanScreenMode turns it off while saving or loading. */
    val scanItems: StateFlow<ScannerMode> get() = scannerModeState

    val isLoading = MutableStateFlow(false)

    val isSaving = MutableStateFlow(false)

    /**
     * Holds the line item id of the last counted item so the list can highlight it; any change of
     * search term sets it back to null.
     */
    val messageState = MutableStateFlow<String?>(null)

    val uiState: MutableStateFlow<CountUiState> = MutableStateFlow(CountUiState.DEFAULT)

    val searchQuery = MutableStateFlow("")

    /** The consignment id to open the count's completion with, set when the user finishes the count. */
    val navigationEvents = MutableLiveData<String>()

    /** Set to the consignment id when the user finishes the count; the screen then opens its completion. */
    val countCompleted = MutableLiveData<String>()

    /**
     * Each consignment-with-outlet update is mapped through ConsignmentMappingCollector before it
     * reaches the LiveData.
     */
    val inventoryCountConsignment =
        getInventoryCountConsignment().asLiveData(Dispatchers.Default + viewModelScope.coroutineContext)

    /**
     * The initial value is an empty page, so the list has data before the first term. The query
     * flow emits its current term first, including the initial empty one. Each term replaces the
     * inner paging flow, so the screen must collect the newest one.
     */
    val searchResults: StateFlow<Flow<PagingData<LocalCountLineItem>>> =
        flow<Flow<PagingData<LocalCountLineItem>>> {
            searchQuery.collect(ConsignmentSearchCollector(downstream = this, viewModel = this@CountViewModel))
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = flowOf(PagingData.empty()),
            )

    /**
     * Kotlin runs this block after the properties declared above it, so events, scannerModeState
     * and searchQuery already exist here. Each call launches a coroutine that ends when the model
     * is cleared.
     */
    init {
        observeConsignment()
        observeSearch()
        observeScans()
        observeScannerState()
        observeSync()
    }

    /**
     * A load failure is logged, and catch then completes the flow, so the LiveData keeps its last
     * value and gets no further updates.
     */
    private fun getInventoryCountConsignment() =
        consignmentsRepository.observeConsignmentWithOutlet(getConsignmentId())
            .catch { error -> logger.severe("Failed to load inventory count consignment: ${error.message}") }
            .transform { ConsignmentMappingCollector(this).emit(it) }

    private fun observeConsignment() {
        viewModelScope.launch {
            consignmentsRepository.observeInventoryCount(getConsignmentId())
        }
    }

    private fun observeSearch() {
        viewModelScope.launch {
            // Every term, including the initial empty one, clears the highlighted line item.
            searchQuery.collect { setMessage(null) }
        }
    }

    /**
     * A camera scan takes the same path as a device scan: mapped to its event, which counts the
     * item when it is on the count.
     */
    fun onBarcodeScanned(barcode: ScannedBarcode) {
        // viewModelScope runs on the main dispatcher, which LiveData.value requires. The event is
        // stored first because showProductDialogFor reads it back from events.
        viewModelScope.launch {
            events.value = mapBarcodeScanToEvent(scan = barcode)
            showProductDialogFor(events.value)
        }
    }

    private fun observeScans() {
        viewModelScope.launch {
            // This collection lasts until the model is cleared, not only while the screen is
            // visible.
            hardwareScannerManager.scans.collect { barcode ->
                events.value = mapBarcodeScanToEvent(scan = barcode)
                showProductDialogFor(events.value)
            }
        }
    }

    private fun observeSync() {
        // Runs one sync on the IO dispatcher when the model is created. A failure is only logged,
        // and cancellation when the model is cleared is not treated as a failure.
        viewModelScope.launch(Dispatchers.IO) { syncManager.syncCountDeltas(getConsignmentId()) }
            .invokeOnCompletion {
                if (it != null && it !is CancellationException) {
                    logger.severe { "Failed to sync count deltas: $it" }
                }
            }
    }

    private fun observeScannerState() {
        viewModelScope.launch {
            hardwareScannerManager.scannerEnabled.collect { enabled ->
                scannerModeState.value =
                    if (enabled) {
                        ScannerMode.ScanModeActive
                    } else {
                        ScannerMode.CameraScannerMode
                    }
            }
        }
    }

    /**
     * The !! throws if the screen opened without a consignmentId argument. The id is read again on
     * every call rather than cached.
     */
    fun getConsignmentId(): String = savedStateHandle.get<String>("consignmentId")!!

    /** Finishing asks for the upload of the count's deltas, which the finish screen waits for. */
    fun finishConsignment() {
        // syncCountDeltas runs here on the calling thread, unlike the IO launch in observeSync.
        // Both LiveData values then get the same id.
        syncManager.syncCountDeltas(getConsignmentId())
        navigationEvents.value = getConsignmentId()
        countCompleted.value = getConsignmentId()
    }

    /** No scan is taken while the count saves or loads. */
    fun scanScreenMode(saving: Boolean, scanItems: ScannerMode, loading: Boolean): ScannerMode =
        if (saving || loading) ScanModeInactive else scanItems

    fun onScanModeSelected(mode: ScannerMode) {
        scannerModeState.value = mode
    }

    /**
     * The events are compared by identity, so an event that a newer scan has already replaced is
     * kept rather than cleared.
     */
    fun onCountItemsShown(event: ScannerEvent) {
        if (events.value === event) events.value = null
    }

    /** Back stays blocked until the save ends. */
    fun onBackPressedWhileSaving() {
        logger.info("Back pressed while the count saves; staying on the count")
    }

    fun onSyncStateSelected(syncStrategy: BaseSyncStrategy) {
        // Only the sync dialog field changes. update retries the copy if another writer changes
        // uiState at the same time.
        uiState.update { it.copy(syncDialog = SyncDialogVisible(syncStrategy)) }
    }

    /** A scanned product that the count does not hold is offered for adding. */
    private fun showProductDialogFor(event: ScannerEvent?) {
        // Only a product missing from the count reaches this type. Not-found, out-of-stock, limit
        // and saved outcomes show no dialog.
        if (event is InventoryCountProduct) {
            uiState.update { it.copy(productDialog = ProductDialogVisible(event.product, isEditing = false)) }
        }
    }

    /** Adds the product to the count and counts the scan that found it. */
    fun addProduct(product: UioProduct) {
        // The dialog closes first. The product is added before counting so that
        // consignmentItemByProductId can find its new line item.
        dismissProductDialog()
        viewModelScope.launch {
            consignmentItemsRepository.addProductToConsignment(getConsignmentId(), product.productId)
            countOneMore(product)
        }
    }

    /**
     * For a product already on the count, the dialog closes and one is added to that item.
     */
    fun updateProduct(product: UioProduct) {
        dismissProductDialog()
        viewModelScope.launch { countOneMore(product) }
    }

    private suspend fun countOneMore(product: UioProduct) {
        // A product without a line item is not counted, and the method returns without a message.
        val lineItem = consignmentItemByProductId(product.productId) ?: return
        // fromScanner = false, so updateProductCount logs this as a manual edit.
        updateProductCount(lineItem, lineItem.totalReceived.add(BigDecimal("1.0")), fromScanner = false, highlight = true)
    }

    fun dismissProductDialog() {
        uiState.update { it.copy(productDialog = ProductDialogHidden) }
    }

    /** Closes the count upload's error dialog. */
    fun clearErrorDialog() {
        uiState.update { it.copy(countUploadDialogState = ScanIdleState.INSTANCE) }
    }

    fun dismissDialog() {
        // Unlike clearErrorDialog, this also hides the sync dialog.
        uiState.update { it.copy(countUploadDialogState = ScanIdleState.INSTANCE, syncDialog = SyncDialogHidden) }
    }

    fun dismissSheet() {
        uiState.update { it.copy(addProductDialogState = ScanReadyState.INSTANCE) }
    }

    fun updateProductCount(
        lineItem: LocalCountLineItem,
        newCount: BigDecimal,
        fromScanner: Boolean,
        highlight: Boolean,
    ) {
        // Only manual changes are logged to analytics; counts from scans are not.
        if (!fromScanner) {
            analytics.logEvent(CountAnalyticsEvents.countEdited)
        }
        // The highlight and the analytics event happen even when the count itself is unchanged.
        if (highlight) {
            setMessage(lineItem.lineItemId)
        }
        // != uses BigDecimal.equals, which also compares scale. So 4 against 4 skips the save, but
        // 4 against 4.0 counts as different and is saved.
        if (lineItem.totalReceived != newCount) {
            saveProductCount(lineItem, newCount, fromScanner)
        }
    }

    private fun saveProductCount(
        lineItem: LocalCountLineItem,
        newCount: BigDecimal,
        fromScanner: Boolean,
    ) {
        // The save is launched on viewModelScope, so updateProductCount returns before the
        // repository has written the count.
        viewModelScope.launch {
            consignmentItemsRepository.saveCount(getConsignmentId(), lineItem, newCount, fromScanner)
        }
    }

    fun setMessage(message: String?) {
        messageState.update { message }
    }

    override fun onCleared() {
        // Queues an upload of the count's deltas that waits for a network connection, so it can
        // run after the screen is gone. The worker receives the consignment id as input data under
        // CONSIGNMENT_ID.
        val consignmentId = getConsignmentId()
        syncManager.logger.info("Scheduling work manager upload of count deltas")
        val inputData = Data.Builder().putString("CONSIGNMENT_ID", consignmentId).build()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request =
            OneTimeWorkRequest.Builder(CountDeltasSyncWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
        // The work name is unique per consignment and uses REPLACE, so clearing the model twice
        // leaves one queued job, not two.
        syncManager.workManager.enqueueUniqueWork("COUNT_DELTAS_$consignmentId", ExistingWorkPolicy.REPLACE, request)
    }

    sealed class NavigationEvent {
        data class ViewComposite(val productId: String) : NavigationEvent()
        data class ViewProduct(val productId: String) : NavigationEvent()
    }

    /**
     * Returns null when the consignment has no item for the product.
     */
    internal suspend fun consignmentItemByProductId(productId: String): LocalCountLineItem? =
        consignmentItemsRepository.getConsignmentItemByProductId(getConsignmentId(), productId)
            ?.let { it.toLocalCountLineItem(it.consignmentItem.productId) }

    internal suspend fun mapBarcodeScanToEvent(scan: ScannedBarcode?): ScannerEvent {
        // Look up by the primary barcode value first, then by the fallback value
        val product =
            scan?.let {
                // When several products share a barcode, the first match wins. rawValue is tried
                // only when displayValue finds nothing and rawValue is not null.
                productsRepository.findProductByBarcode(it.displayValue).firstOrNull()
                    ?: it.rawValue?.let { rawValue -> productsRepository.findProductByBarcode(rawValue).firstOrNull() }
            }
        // The checks run in order. A missing product is reported first. A composite product that
        // has inventory gives ScanLimitReached, and the count is left unchanged.
        return when {
            product == null -> ScanOutcome.ScanNotFound
            !product.hasInventory -> ScanOutcome.ScanOutOfStock
            product.isComposite -> ScanOutcome.ScanLimitReached
            else -> {
                val lineItem = consignmentItemByProductId(product.id)
                if (lineItem == null) {
                    // A blank name becomes an empty string, and so does a null sku.
                    InventoryCountProduct(
                        UioProduct(
                            productId = product.id,
                            productName =
                                product.name.takeIf { it.isNotBlank() }
                                    ?: "",
                            sku = product.sku ?: "",
                        ),
                    )
                } else {
                    // Each scan adds one. For example, a count of 3 becomes 4.0, taking the scale
                    // of "1.0". updateProductCount saves it, once.
                    val newCount = lineItem.totalReceived.add(BigDecimal("1.0"))
                    // fromScanner = true, so this scan logs no edit event.
                    updateProductCount(lineItem, newCount, fromScanner = true, highlight = true)
                    ScanOutcome.ScanSaved
                }
            }
        }
    }
}
