package com.garbenia.scanner.features.fulfillments.ui.scan

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.b
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsLogger

import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.fulfillments.data.FulfillmentsRepository
import com.garbenia.scanner.features.fulfillments.ui.complete.SubmitButtonStateHolder
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

import countevents.CountAnalyticsEvents

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal
import com.garbenia.scanner.core.shared.util.OneShotValue

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.internal.toImmutableList
import app.graphql.response.ApiResult
import app.picklist.PicklistData
import fulfillment.FulfillmentError
import fulfillment.FulfillmentIdle
import submitstate.SubmitState
import submitstate.SubmitStatus

import org.slf4j.helpers.c_2

import picklist.Fulfillment

/** The scan view model's name where the scan screen's helpers reach it. */
typealias FulfillmentsViewModel = FulfillmentScanViewModel

@HiltViewModel
class FulfillmentScanViewModel @Inject constructor(
    internal val fulfillmentsRepository: FulfillmentsRepository,
    internal val analytics: AnalyticsLogger,
    internal val hardwareScannerManager: HardwareScannerManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val purchaseOrderId: String? = savedStateHandle.b<String>(PURCHASE_ORDER_ID_ARG)
    private val uiState = MutableStateFlow<CountState>(CountState.initial)
    internal val fulfillment = MutableStateFlow<Fulfillment?>(null)
    internal val scanStatus = MutableStateFlow<ScanStatus?>(null)

    // Last successfully loaded fulfillment.
    internal val lastFulfillment = MutableStateFlow<Fulfillment?>(null)
    /**
     * The combiners run only while collected; until then the value is Empty.
     */
    val scanState =
        combine(fulfillment, scanStatus, ::buildScanState).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            FulfillmentsScanState.Empty
        )
    val completeState =
        combine(
            uiState,
            fulfillment,
            scanStatus,
            ::buildCompleteState
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            FulfillmentsCompleteState(picklistId = purchaseOrderId!!)
        )

    val listState = MutableStateFlow<ListAction>(ImportEffect)

    // Loading state
    val isLoading = MutableStateFlow(false)

    // Error state
    val error = MutableStateFlow<String?>(null)

    // Notifies screen views of events
    val events = M_2<OneShotValue<FulfillmentScanEvent>>()
    /**
     * The initial mode is read synchronously so scannerModeState has a correct value before the
     * collector in init starts.
     */
    internal val scannerMode =
        if (hardwareScannerManager.isHardwareScannerEnabled.value) {
            ScanModeActive
        } else {
            CameraScannerMode
        }
    val scannerModeState = MutableStateFlow<ScannerCommand>(scannerMode)

    /**
     * State holders for the action buttons.
     */
    val saveDraftButtonStateHolder = SubmitButtonStateHolder(
        {
            // Saves the picklist with its note as in progress.
            submitStateOf(saveDraftAction())
        },
        viewModelScope
    )
    val completeFulfillmentButtonStateHolder = SubmitButtonStateHolder(
        {
            submitStateOf(completeFulfillmentAction())
        },
        viewModelScope
    )
    val fulfillPicklistButtonStateHolder = SubmitButtonStateHolder(
        {
            submitStateOf(fulfillPicklistAction())
        },
        viewModelScope
    )

    /**
     * Loading and scanner-mode tracking run in separate coroutines, so the load never waits on the
     * collection below.
     */
    init {
        viewModelScope.launch {
            loadFulFillment()
        }

        viewModelScope.launch {
            hardwareScannerManager.isHardwareScannerEnabled.collect { enabled ->
                scannerModeState.value = if (enabled) ScanModeActive else CameraScannerMode
            }
        }

        // A device scan picks as a camera scan does.
        viewModelScope.launch { hardwareScannerManager.scannedBarcodes.collect { onBarcodeScanned(it) } }
    }

    /** Get a new fulfillment and update the UI state. **/
    internal suspend fun loadFulFillment() {
        // Without an id there is nothing to load, so only the error status is set.
        if (purchaseOrderId == null) {
            scanStatus.value = ScanAction.PicklistLoadError
            return
        }

        // Every outcome writes scanStatus; only a successful result with a picklist changes the
        // fulfillment.
        when (val result = fulfillmentsRepository.loadFulfillment(fulfillmentId = purchaseOrderId)) {
            is ApiLoading<*> -> {
                scanStatus.value = ScanAction.ProgressDialog
            }

            is GraphQlError -> {
                scanStatus.value = c_2.b0(result)
            }

            is SuccessResult<*> -> {
                val pickList = (result.data as PicklistData).picklist?.let { c_2.Z(it.picklistFragment) }
                // A missing node or picklist clears the fulfillment, so the button actions send
                // an empty note.
                if (pickList == null) {
                    fulfillment.value = null
                    scanStatus.value = ScanAction.PicklistLoadError
                } else {
                    // Keep the last loaded picklist
                    lastFulfillment.value = pickList

                    // Calculate the current state and set the new picklist
                    val state = pickList.lineItems.summarizeItems()
                    uiState.value = state
                    fulfillment.value = pickList
                    scanStatus.value = null
                }
            }
            else -> Unit
        }
    }

    // Calculates the uiState from a list of line items.
    private fun List<LocalCountLineItem>?.summarizeItems(): CountState {
        // This happens when we don't have a picklist yet.
        if (this.isNullOrEmpty() || all { item -> item.totalReceived == item.expectedCount }) {
            return Idle.instance
        }

        // For example, 5 lines where 3 have isCountMismatched false give InProgress(total = 5,
        // items = 3).
        val totalItems = size
        val mismatches = count { item -> !item.isCountMismatched() }
        return InProgress(totalItems, mismatches)
    }

    /**
     * A scanned code picks one more of the line whose product has it (a product code or its SKU);
     * a code on no line is reported as not found.
     */
    fun onBarcodeScanned(barcode: String) {
        val lines = fulfillment.value?.lineItems ?: return
        val line = lines.firstOrNull { barcode in it.productCodes || it.productSku == barcode }
        if (line == null) {
            scanStatus.value = ScanOutcome.PRODUCT_NOT_FOUND
            events.value = OneShotValue(ScanOutcome.PRODUCT_NOT_FOUND)
            return
        }
        updateLineItem(line, line.totalReceived + BigDecimal.ONE, FulfillmentCountInputType.Scan)
        listState.value = ScrolledToTop
    }

    /** The user chose how to scan (device scanner or camera). */
    fun onManualEntry(mode: ScannerCommand) {
        scannerModeState.value = mode
    }

    /** Saves what was picked as the picklist's progress, then [onSaved]. */
    fun navigateToFulfillmentComplete(onSaved: () -> Unit) {
        viewModelScope.launch {
            if (submitStateOf(saveDraftAction()) == SubmitStatus.Success) onSaved()
        }
    }

    /** Leaves the scan for the overview, keeping what was picked so far. */
    fun navigateToFulfillmentsScreen(onDone: () -> Unit) {
        viewModelScope.launch {
            saveDraftAction()
            onDone()
        }
    }

    /**
     * Clears the current scan status.
     */
    fun clearScanStatus() {
        scanStatus.value = null
    }

    /**
     * Reloads the picklist from the repository.
     */
    fun reloadPicklist() {
        // A reload replaces both the fulfillment and the summary state.
        viewModelScope.launch {
            loadFulFillment()
        }
    }

    /**
     * Updates the specified line item with the given count and applies the specified input type.
     */
    fun updateLineItem(
        localLineItem: LocalCountLineItem,
        newCount: BigDecimal,
        inputType: FulfillmentCountInputType
    ) {
        val item = localLineItem
        val count = newCount
        val event = when (inputType) {
            FulfillmentCountInputType.Scan -> CountAnalyticsEvents.scan
            FulfillmentCountInputType.Manual -> CountAnalyticsEvents.manual
            FulfillmentCountInputType.Checkbox -> CountAnalyticsEvents.checkbox
        }

        // This works on a copy; with no fulfillment loaded nothing is logged or changed and an
        // error status is shown instead.
        val lineItems = fulfillment.value?.lineItems?.toMutableStateList()
        if (lineItems == null) {
            scanStatus.value = ScanAction.LineItemUpdateError
            return
        }

        analytics.logEvent(event)

        // previousCount keeps the count from before this change, taken from the passed item rather
        // than the stored line.
        val newLineItem = item.copy(
            totalReceived = count,
            previousCount = item.totalReceived
        )
        // indexOfFirst returns -1 when no line has this lineItemId, so the item must belong to the
        // loaded fulfillment.
        val itemIndex = lineItems.indexOfFirst { item.lineItemId == it.lineItemId }
        lineItems[itemIndex] = newLineItem
        fulfillment.update { it?.copy(lineItems = lineItems.toImmutableList()) }
        uiState.value = lineItems.summarizeItems()

        // Local state changes first so the screen shows the new count at once; the repository call
        // runs afterwards without blocking.
        viewModelScope.launch {
            updateLineItemAction(item, count)
        }
    }


    /** A submit's result as its button shows it: at rest after success, the error after a failure. */
    private fun submitStateOf(result: ApiResult<*>): SubmitState = when (result) {
        is GraphQlError -> FulfillmentError(c_2.b0(result))
        is SuccessResult<*> -> SubmitStatus.Success
        else -> FulfillmentIdle
    }

    companion object Companion {
        // The picklist's id as the fulfilment flow's route (fulfillment_overview/{fulfillmentId}/{isReview}) names it.
        const val PURCHASE_ORDER_ID_ARG = "fulfillmentId"
    }
}
