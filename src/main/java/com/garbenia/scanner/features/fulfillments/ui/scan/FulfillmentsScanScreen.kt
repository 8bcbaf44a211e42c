/*
 * Renders the fulfillment scan screen by collecting the view model's flows and LiveData into
 * Compose state and feeding them to a scanner bottom sheet whose content is the line list. Two
 * local states hold dialog triggers that the list sets: a scan event that opens the finish dialog,
 * and an import progress list that opens a dismissible outlet dialog. Scanned barcodes and manual
 * entries go straight back to the view model.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.count.ui.scanner.ScannerBottomSheetScreen
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreenFunctions.ScannerBottomSheetScreen
import com.garbenia.scanner.features.fulfillments.ui.overview.FinishDialog
import dialogs.DismissibleDialog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@Composable
internal fun FulfillmentsScanScreen(
    viewModel: FulfillmentScanViewModel,
    onBackPressed: () -> Unit,
    onFinish: () -> Unit,
    returnToOverviewScreen: () -> Unit,
    onSavePressed: () -> Unit
) {
    val uiState by viewModel.listState.collectAsStateWithLifecycle()

    // Keyed on the view model, so the combined flow is built once per instance rather than on each
    // recomposition; it starts from viewModel.scannerMode and stays active only while collected.
    val scannerMode by remember(viewModel) {
        viewModel.scannerModeState
            .combine(viewModel.isLoading, ::ScanScreenModeTransform)
            .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), viewModel.scannerMode)
    }.collectAsStateWithLifecycle()

    // observeAsState starts from the LiveData's current value, which may be null.
    val events = viewModel.events.observeAsState()
    val scanState by viewModel.scanState.collectAsStateWithLifecycle()
    var addedManuallyOnNonScan by remember { mutableStateOf<ScanEvent?>(null) }
    // Holds the line id set by FulfillmentCountInputHandler, or null.
    val billingError by viewModel.error.collectAsStateWithLifecycle()

    val importList = remember { mutableStateOf<List<ImportProgress>?>(null) }

    val lazyListState = rememberLazyListState()

    // Reruns on every new list state. A set scrollPosition only ever targets item 0. At the top the
    // scroll is requested for the next layout; further down the list scrolls back to the top.
    LaunchedEffect(uiState) {
        if (uiState.scrollPosition != null) {
            if (lazyListState.firstVisibleItemIndex == 0) {
                lazyListState.requestScrollToItem(0)
            } else {
                lazyListState.scrollToItem(0)
            }
        }
    }

    ScannerBottomSheetScreen(
        { FulfillmentsScanTopBar(onBackPressed = onBackPressed, onSavePressed = onSavePressed) },
        {},
        {},
        {
            // The list writes into the two local states through these callbacks, which is how it
            // opens the dialogs below.
            FulfillmentsScanList(
                lazyListState,
                scanState,
                billingError,
                viewModel,
                { addedManuallyOnNonScan = it },
                { importList.value = it }
            )
        },
        scannerMode,
        false,
        { viewModel.onBarcodeScanned(it) },
        events.value,
        { viewModel.onManualEntry(it) }
    )

    FinishDialog(
        scanState = addedManuallyOnNonScan,
        navigateToReview = {
            viewModel.navigateToFulfillmentComplete {
                // The trigger is cleared only through the callback handed to the view model.
                addedManuallyOnNonScan = null
            }
        },
        navigateBack = onFinish,
        navigateToInProgress = {
            viewModel.navigateToFulfillmentsScreen(returnToOverviewScreen)
        },
        analytics = viewModel.analytics
    )
    // Dismissing sets the holder to null, which removes the dialog on the next recomposition.
    importList.value?.let { progress ->
        DismissibleDialog(
            onDismiss = { importList.value = null }
        ) {
            Outlet(progress, importList)
        }
    }
}
