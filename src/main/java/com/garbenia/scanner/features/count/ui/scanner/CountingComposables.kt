package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.theme.AppDimens
import buttons.ActionButton
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.consignments.base.data.SyncStrategy
import com.garbenia.scanner.features.consignments.base.ui.scanner.ComposeCameraPreview
import components.TopBar
import inventory.count.UioInventoryCountConsignment
import typography.Text
import kotlinx.coroutines.delay
import scanevents.ScanOutcome

/** The count's top bar: its name, and back. */
@Composable
fun CountingTopBar(viewModel: CountViewModel, onBackPressed: () -> Unit) {
    val consignment by viewModel.inventoryCountConsignment.observeAsState()
    TopBar(title = (consignment as? UioInventoryCountConsignment)?.name.orEmpty(), onBack = onBackPressed)
}

/**
 * The count's bottom bar: the total counted, the sync state, whether the device is offline, and the finish button
 * (off until the count has loaded and while it saves). [navigationEvent] is the completion's id once finished.
 */
@Composable
fun CountingBottomBar(viewModel: CountViewModel, isSaving: Boolean, navigationEvent: String?, connectivity: Any?) {
    val consignment by viewModel.inventoryCountConsignment.observeAsState()
    val hasPendingSync by viewModel.hasPendingSync.collectAsStateWithLifecycle()
    val counted = (consignment as? UioInventoryCountConsignment)?.totalCounted
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(AppDimens.spacingSmall),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        if (counted != null) {
            Text(text = stringResource(R.string.count_total_counted, counted.stripTrailingZeros().toPlainString()))
        }
        // Counts still waiting for upload show the secondary state, an uploaded count the primary one.
        SyncStateButton(
            syncState = if (hasPendingSync) SyncStrategy.SECONDARY else SyncStrategy.PRIMARY,
            onClick = { viewModel.onSyncStateSelected(it) },
        )
        // Counts made offline are kept and sent by the count deltas worker once a network is up. The connectivity
        // stays IdleState until a network is reported.
        if (connectivity is IdleState) {
            Text(text = stringResource(R.string.count_offline))
        }
        ActionButton(
            text = stringResource(R.string.count_finish),
            enabled = !isSaving && consignment != null && navigationEvent == null,
            onClick = { viewModel.finishConsignment() },
        )
    }
}

/** The search field and the count's line items; the row the last scan counted is highlighted and scrolled to. */
@Composable
fun CountingList(
    viewModel: CountViewModel,
    listState: LazyListState,
    messageState: String?,
    query: String,
    isSaving: Boolean,
    onScrollRequest: (Int) -> Unit,
) {
    val pagingItems = viewModel.searchResults.collectAsStateWithLifecycle().value.collectAsLazyPagingItems()
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query,
            onValueChange = { viewModel.searchQuery.value = it },
            enabled = !isSaving,
            singleLine = true,
            placeholder = { Text(text = stringResource(R.string.count_search_hint)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.spacingSmall),
        )
        // The message holds the line item id of the last scanned row.
        LaunchedEffect(messageState, pagingItems.itemCount) {
            if (messageState != null) {
                val index = (0 until pagingItems.itemCount).firstOrNull { pagingItems.peek(it)?.lineItemId == messageState }
                if (index != null) onScrollRequest(index)
            }
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(count = pagingItems.itemCount) { position ->
                val item = pagingItems[position] ?: return@items
                val highlighted = item.lineItemId == messageState
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (highlighted) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface)
                        .padding(AppDimens.spacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = item.productName)
                        Text(text = item.productSku)
                    }
                    Text(text = item.totalReceived.stripTrailingZeros().toPlainString())
                }
            }
        }
    }
}

/**
 * The count's scanning screen: [CountingScannerScaffold], and the last scan's outcome ([countItems]) handed back
 * through [onCountItemsShown] once it has been taken in (a product to add opens the count's product dialog).
 */
@Composable
fun ScannerBottomSheetScreen(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    uiNavigationEvent: Any,
    isError: Boolean,
    onScanModeSelected: (ScannerMode) -> Unit,
    countItems: scanevents.ScannerEvent?,
    onCountItemsShown: (scanevents.ScannerEvent) -> Unit,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
) {
    // A refused scan (no product has the code, or it is not counted) shows its reason for four seconds.
    var refusal by remember { mutableStateOf<ScanOutcome?>(null) }
    LaunchedEffect(countItems) {
        if (countItems is ScanOutcome && countItems != ScanOutcome.ScanSaved) refusal = countItems
        if (countItems != null) onCountItemsShown(countItems)
    }
    LaunchedEffect(refusal) {
        if (refusal != null) delay(4_000)
        refusal = null
    }
    CountingScannerScaffold(
        topBar = topBar,
        bottomBar = bottomBar,
        content = {
            refusal?.let {
                val reason = if (it == ScanOutcome.ScanNotFound) R.string.scan_error_product_not_found else R.string.p07_scan_rejected
                Text(text = stringResource(reason), modifier = Modifier.padding(AppDimens.spacingSmall), color = MaterialTheme.colorScheme.error)
            }
            content()
        },
        uiNavigationEvent = uiNavigationEvent as? ScannerMode ?: ScanModeInactive,
        isError = isError,
        onScanModeSelected = onScanModeSelected,
        onBarcodeScanned = onBarcodeScanned,
    )
}

/**
 * A scanning screen: top and bottom bars, the scan mode choice (device scanner or camera), the camera
 * preview while the camera takes barcodes, and the content below.
 */
@Composable
fun CountingScannerScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    uiNavigationEvent: ScannerMode,
    isError: Boolean,
    onScanModeSelected: (ScannerMode) -> Unit,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
) {
    Scaffold(topBar = topBar, bottomBar = bottomBar) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            Row(
                modifier = Modifier.padding(horizontal = AppDimens.spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
            ) {
                FilterChip(
                    selected = uiNavigationEvent == ScannerMode.ScanModeActive,
                    onClick = { onScanModeSelected(ScannerMode.ScanModeActive) },
                    label = { Text(text = stringResource(R.string.count_scan_scanner)) },
                )
                FilterChip(
                    selected = uiNavigationEvent == ScannerMode.CameraScannerMode,
                    onClick = { onScanModeSelected(ScannerMode.CameraScannerMode) },
                    label = { Text(text = stringResource(R.string.count_scan_camera)) },
                )
            }
            if (uiNavigationEvent == ScannerMode.CameraScannerMode && !isError) {
                ComposeCameraPreview(
                    onImageCaptured = { onBarcodeScanned(it as ScannedBarcode) },
                    onError = {},
                    enabled = true,
                )
            }
            content()
        }
    }
}
