/*
 * Holds the state of a transfer-editing screen: its product lines, search results, scanner mode,
 * loading and adding flags, and one-shot scan filter and rejection values. On creation it takes
 * the transfer id from saved state and launches product loading, screen setup and barcode
 * observation. Scans and search picks go through onProductCountChanged to addProduct. A product
 * already listed goes up by one through updateItemQuantity; a new one is logged to analytics, then
 * either rejected as composite or added in a coroutine. updateItemQuantity swaps in a new list,
 * then persists the count and runs animations in separate coroutines, while the UI reads StateFlow
 * views of private mutable flows.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.core.shared.util.ScannedBarcode
import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.CompositeProduct
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.count.ui.scanner.Source
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferConstants
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import events.AnalyticsEvent
import events.AnalyticsSource
import app.inventory.ReceiveProductFragment
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.graphql.response.SuccessResult
import kotlinx.coroutines.launch

@HiltViewModel
class EditTransferViewModel @Inject constructor(
    @param:ApplicationContext context: Context,
    internal val transfersRepository: TransfersRepository,
    internal val receiveInventoryRepository: ReceiveInventoryRepository,
    internal val analytics: AnalyticsLogger,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val hardwareScannerManager: HardwareScannerManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing "transferId" argument falls back to "0", and "0" is what marks a new transfer.
     */
    private val initialTransferId: String = savedStateHandle["transferId"] ?: "0"
    var isNewTransfer = initialTransferId == "0"
    /**
     * A new transfer gets a fresh random UUID here, so its id stays fixed for this ViewModel's
     * life; an existing transfer keeps the id from saved state.
     */
    val transferId =
        if (isNewTransfer) UUID.randomUUID().toString() else initialTransferId

    /**
     * Line items in display order; every change assigns a whole new immutable list instead of
     * editing in place, so collectors of products see each change.
     */
    internal val _products = MutableStateFlow<ImmutableList<LocalCountLineItem>>(persistentListOf())
    val products = _products.asStateFlow()

    private val assetManager: AssetManager by lazy {
        context.assets
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoadingState = _isLoading.asStateFlow()

    internal val _scanStatus = MutableStateFlow(EditUiEvents.DEFAULT)

    internal val _searchState = MutableStateFlow(SearchResults.EMPTY)
    val searchState: StateFlow<SearchResults> = _searchState.asStateFlow()

    private val _isCameraOn = MutableStateFlow(false)
    /**
     * Chosen once, from the hardware scanner flag's value at construction: a device with a scanner
     * starts in ScanModeActive, otherwise in camera mode.
     */
    internal val initialScannerMode: ScannerCommand =
        if (hardwareScannerManager.hasHardwareScanner.value) {
            ScanModeActive
        } else {
            CameraScannerMode
        }
    private val _scannerMode = MutableStateFlow<ScannerCommand>(initialScannerMode)
    private val _events = M_2<OneShotValue<ScanFilter>>()
    val events: M_2<OneShotValue<ScanFilter>> = _events

    internal val _isScrolling = MutableStateFlow(false)

    /** Scanning waits while the transfer's products load or a search runs. */
    val isLoading: StateFlow<Boolean> = isLoadingState
    val scannerMode: StateFlow<ScannerCommand> = _scannerMode.asStateFlow()
    val isCameraOn: StateFlow<Boolean> = _isCameraOn.asStateFlow()
    /**
     * Only animateLineItemScrollToTop counts: true maps to Success and false to Idle. Eager
     * sharing keeps the mapping running from creation, even with no collector.
     */
    val scanStatus: StateFlow<BarcodeScanStatus> = _scanStatus
        .map { if (it.animateLineItemScrollToTop) BarcodeScanStatus.Success else BarcodeScanStatus.Idle }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BarcodeScanStatus.Idle)

    /** The last rejected scan, shown once by the scanner sheet until [onErrorConsumed]. */
    private val _errors = M_2<OneShotValue<ScanRejected>?>()
    val errors: androidx.lifecycle.LiveData<OneShotValue<ScanRejected>?> = _errors

    /** True while a product chosen from a search is being added. */
    internal val _isAdding = MutableStateFlow(false)
    val isAdding: StateFlow<Boolean> = _isAdding.asStateFlow()

    /** Back during a search asks first whether to leave the search. */
    private val _showExitDialog = MutableStateFlow(false)
    val showExitDialog: StateFlow<Boolean> = _showExitDialog.asStateFlow()

    fun clearSearchPressed() {
        _showExitDialog.value = true
    }

    fun onDismissExitMode() {
        _showExitDialog.value = false
    }

    /**
     * Passing an empty term resets the search state at once without running a query, and the
     * loading flag is dropped with it.
     */
    fun onConfirmExitMode() {
        _showExitDialog.value = false
        updateSearchTerm("")
        setLoading(false)
    }

    fun onErrorConsumed() {
        _errors.i(null)
    }

    /** A scanned code's product adds one to its line, or a new line, as a device scan does. */
    fun onProductCountChanged(barcode: String, fromScan: Boolean) {
        // Each SuccessResult the barcode search emits is cast to ReceiveProductFragment and passed
        // to addProduct; any other result is ignored, so an unknown barcode changes nothing.
        // fromScan picks the entry point, which decides the analytics event for a new line.
        viewModelScope.launch {
            receiveInventoryRepository.searchByBarcode(barcode).collect { result ->
                if (result is SuccessResult<*>) {
                    addProduct(result.data as ReceiveProductFragment, if (fromScan) AddProductEntryPoint.SCAN else AddProductEntryPoint.SEARCH)
                }
            }
        }
    }

    /**
     * Same removal as removeProduct, keyed by the item's productId.
     */
    fun onProductRemoved(item: LocalCountLineItem) {
        viewModelScope.launch { removeProductFromTransfer(item.productId) }
    }

    /** The line's remove action (EditTransferCallback): drops [productId]'s line from the transfer. */
    fun removeProduct(productId: String) {
        viewModelScope.launch { removeProductFromTransfer(productId) }
    }

    /** A scan handed on by the screen (EditTransferActionHandler): one more of its product, as a device scan. */
    internal suspend fun onProductScanned(barcode: ScannedBarcode) = onProductCountChanged(barcode.rawValue ?: barcode.displayValue, true)

    /** Editing a line starts over its count from one. */
    fun onProductChanged(item: LocalCountLineItem) {
        // No scroll or background animation is requested, so the line keeps its place, and
        // previousCount takes the old total.
        updateItemQuantity(item, BigDecimal.ONE, false, false)
    }

    /**
     * Three separate coroutines in viewModelScope; this block does not fix the order in which they
     * finish.
     */
    init {
        viewModelScope.launch { loadProducts(transferId) }
        viewModelScope.launch { initializeTransferScreen() }
        viewModelScope.launch { observeScannedBarcodes() }
    }

    fun setScrolling(boolean: Boolean) {
        _isScrolling.value = boolean
    }

    /**
     * Lines are matched by productId. A product not yet listed becomes a new line with a count of
     * one, and a listed one goes up by one.
     */
    fun addProduct(product: ReceiveProductFragment, source: AddProductEntryPoint) {
        val currentItem = products.value.find { it.productId == product.id }
        if (currentItem == null) {
            // A new line starts with totalReceived 1, zero expected and remote counts, no previous
            // count, an empty lineItemId and no product codes.
            val newItem =
                LocalCountLineItem(
                    productId = product.id,
                    lineItemId = "",
                    productName = product.name,
                    productSku = product.sku,
                    totalReceived = BigDecimal.ONE,
                    expectedCount = BigDecimal.ZERO,
                    remoteCount = BigDecimal.ZERO,
                    previousCount = null,
                    imageThumbnailURL = product.imageThumbnailURL,
                    skuImageThumbnailURL = product.skuImageThumbnailURL,
                    productCodes = emptyList(),
                    variantName = product.variantName,
                    isComposite = product.isComposite,
                    supplyPrice = product.supplyPrice?.amount,
                )
            // The SCAN entry point logs SCANNED_PRODUCT and any other logs ADD_ITEM_TO_TRANSFER;
            // this happens before the composite check, so composite products are logged too.
            val analyticsEvent =
                if (source == AddProductEntryPoint.SCAN) {
                    TransferConstants.SCANNED_PRODUCT
                } else {
                    TransferConstants.ADD_ITEM_TO_TRANSFER
                }
            analytics.logEvent(analyticsEvent)
            // Composite products are never added; the same rejection value goes to both _errors
            // and _events.
            if (product.isComposite) {
                _errors.i(OneShotValue(ScanRejected(CompositeProduct(Source.Transfer))))
                _events.i(
                    OneShotValue(
                        ScanRejected(CompositeProduct(Source.Transfer)),
                    ),
                )
            } else {
                // _isAdding is reset in finally, so the flag clears even if addProductConfirmed
                // throws.
                viewModelScope.launch {
                    _isAdding.value = true
                    try {
                        addProductConfirmed(newItem)
                    } finally {
                        _isAdding.value = false
                    }
                }
            }
            // Runs whether or not the product was composite: the filter resets to all and the list
            // scrolls to the top.
            emitEvent(ScanFilterOption.all)
            viewModelScope.launch { animateScrollToTop() }
        } else {
            // For example, a line at 3 becomes 4 and moves to the top with scrolling, but without
            // the background animation.
            val updatedQuantity = currentItem.totalReceived + BigDecimal.ONE
            updateItemQuantity(currentItem, updatedQuantity, true, false)
        }
    }

    fun emitEvent(filter: ScanFilter) {
        _events.i(OneShotValue(filter))
    }

    /**
     * An empty term sets empty results directly, with no coroutine; a non-empty term launches
     * updateSearchResults.
     */
    fun updateSearchTerm(searchTerm: String) {
        if (searchTerm.isEmpty()) {
            _searchState.value = SearchResults(searchTerm, emptyList(), emptyList(), false)
        } else {
            viewModelScope.launch { updateSearchResults(searchTerm) }
        }
    }

    fun changeScannerMode(mode: ScannerCommand) {
        // The "active" property is "true" only for CameraScannerMode; the filter is reset to none
        // before the mode switches.
        analytics.logEvent(
            AnalyticsEvent(
                "camera_toggled",
                "Transfer",
                mapOf("active" to (mode is CameraScannerMode).toString()),
                AnalyticsSource.transfer
            )
        )
        _events.i(OneShotValue(ScanFilterOption.none))
        _scannerMode.value = mode
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * Replaces the product's line with a copy whose previousCount holds the old total. If no line
     * has that productId, nothing happens: nothing is persisted and nothing animates.
     */
    fun updateItemQuantity(
        product: LocalCountLineItem,
        updatedQuantity: BigDecimal,
        shouldScrollToTop: Boolean,
        shouldAnimateBg: Boolean,
    ) {
        val updatedProduct =
            product.copy(
                totalReceived = updatedQuantity,
                previousCount = product.totalReceived,
            )
        val currentProducts = products.value
        val currentIndex = currentProducts.indexOfFirst { it.productId == product.productId }
        // For example, with lines [A, B, C], updating C with scrolling gives [C', A, B], and
        // without scrolling gives [A, B, C'].
        if (currentIndex != -1) {
            val newList = products.value.toMutableList()
            // The updated item moves to the top only when scrolling to top; otherwise it keeps its place.
            if (currentIndex == 0 || !shouldScrollToTop) {
                newList.removeAt(currentIndex)
                newList.add(currentIndex, updatedProduct)
            } else {
                newList.removeAt(currentIndex)
                newList.add(0, updatedProduct)
            }
            _products.value = newList.toImmutableList()
            // Persisting runs in its own coroutine after the in-memory list has changed, so the
            // screen shows the new count before it is stored.
            viewModelScope.launch { persistQuantityUpdate(updatedQuantity, product.productId) }
            if (shouldScrollToTop) viewModelScope.launch { animateScrollToTop() }
            if (shouldAnimateBg) viewModelScope.launch { animateItemBackground() }
        }
    }
}
