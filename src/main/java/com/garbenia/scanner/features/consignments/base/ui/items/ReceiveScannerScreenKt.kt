/*
 * Connects a ReceivingViewModel to the shared ScannerScreen for the receiving flow. Its flows and
 * LiveData are turned into Compose state, and navigation results and scan input are passed to the
 * model once per new value. The top bar, actions and content are built as slots, and the finish
 * and error LiveData are observed. Product pickers, error dialogs and the variant sheet are then
 * drawn on top. Local MutableState holders (search query, input text, scroll request, error
 * dialog) are shared with the child composables, which read and write them directly.
 */
@file:JvmMultifileClass
@file:JvmName("ReceiveScannerScreenKt")

package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import controls.IconTextButton as LightButton
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.count.ui.scanner.ScannerIdle
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreen
import com.garbenia.scanner.features.receive.ui.LoadFailed
import com.garbenia.scanner.features.receive.ui.NoProductSelected
import com.garbenia.scanner.features.receive.ui.ProductSelected
import com.garbenia.scanner.features.receive.ui.ReceiveError
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.receive.ui.SaveFailed
import dialogs.InfoDialog as AlertDialog
import icons.AddIcon
import icons.LinkIcon
import icons.SearchIcon
import kotlinx.coroutines.flow.asStateFlow
import picker.ProductVariantPicker
import scan.ScanInput
import style.LightButtonStyle
import typography.TitleText
import theme.AppCore
import app.ui.theme.AppDimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReceiveScannerScreen(
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    onFinished: () -> Unit,
    onAddNewProductRequested: (skuContext: String) -> Unit,
    onSearchJaldeRelRequested: (skuContext: String) -> Unit,
    params: AddProductResultParams?,
    onAddSkuToExistingProductRequested: (skuContext: String) -> Unit,
    scanInput: ScanInput?,
    model: ReceivingViewModel,
) {
    val scannerState = model.scannerState.collectAsStateWithLifecycle()
    val scannerEvent = model.scannerEvent.observeAsState(null)
    // asStateFlow only gives a read-only view of savingState; collectAsStateWithLifecycle collects
    // only while the lifecycle is at least STARTED.
    val isSaving = model.savingState.asStateFlow().collectAsStateWithLifecycle()
    val lineItems = model.lineItems.observeAsState()
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val errorDialog = remember { mutableStateOf<ReceiveError?>(null) }
    // The pair holds whether to scroll and the target item index; content writes it and the effect
    // keyed on uiState reads it, so false to 0 means no scroll.
    val scrollRequest = remember { mutableStateOf(false to 0) }
    val searchQuery = remember { mutableStateOf("") }

    val isSelectionMode = model.isSelectionMode.collectAsStateWithLifecycle()
    // Back is intercepted only while in selection mode, where it leaves selection mode; otherwise
    // back goes to the other registered handlers.
    BackHandler(enabled = isSelectionMode.value) { model.exitSelectionMode() }
    val isScannerEnabled = model.isScannerEnabled.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Until scannerMode() emits, the screen gets a fresh ScannerIdle.
    val scannerMode = model.scannerMode().collectAsStateWithLifecycle(ScannerIdle())
    val isCompleting = model.completingState.asStateFlow().collectAsStateWithLifecycle(false)
    val inputText = remember { mutableStateOf("") }
    val progress = model.progress.collectAsStateWithLifecycle()
    val matchingVariants = model.matchingVariants.collectAsStateWithLifecycle()
    // Keyed on the list, so a new derivedStateOf is built whenever matchingVariants changes; it is
    // true for any non-empty list.
    val showVariantPicker = remember(matchingVariants.value) {
        derivedStateOf { matchingVariants.value.isNotEmpty() }
    }

    // The effect reruns only when params changes to a non-equal value, so recomposition never
    // sends the same result to the model twice; null is ignored.
    LaunchedEffect(params) {
        if (params != null) {
            model.onAddProductResult(params)
        }
    }
    // Like params, each distinct non-null scanInput is passed to the model once.
    LaunchedEffect(scanInput) {
        if (scanInput != null) {
            model.onScanInput(scanInput)
        }
    }
    // Scrolling is driven by uiState changes, not by scrollRequest itself: for example, with
    // scrollRequest true to 5, the list animates to item 5 on the next new uiState value.
    LaunchedEffect(uiState.value) {
        val (shouldScroll, index) = scrollRequest.value
        if (shouldScroll) {
            listState.animateScrollToItem(index)
        }
    }

    // The barcode callback reads scannerState and isScannerEnabled at scan time, so the model gets
    // current values rather than ones captured at composition.
    ScannerScreen(
        topBar = {
            ReceiveScannerTopBar(
                onBackPressed = onBackPressed,
                searchQuery = searchQuery,
                onFinished = onFinished,
            )
        },
        actions = {
            ReceiveScannerActions(
                model = model,
                inputText = inputText,
                isSelectionMode = isSelectionMode.value,
            )
        },
        content = {
            ReceiveScannerContent(
                scannerState = scannerState.value,
                model = model,
                onAddNewProductRequested = onAddNewProductRequested,
                onSearchJaldeRelRequested = onSearchJaldeRelRequested,
                listState = listState,
                progress = progress.value,
                isLoading = isLoading,
                searchQuery = searchQuery,
                lineItems = lineItems.value,
                isSelectionMode = isSelectionMode.value,
                onAddSkuToExistingProductRequested = onAddSkuToExistingProductRequested,
                inputText = inputText,
                isSaving = isSaving.value,
                isCompleting = isCompleting.value,
                scrollRequest = scrollRequest,
            )
        },
        scannerMode = scannerMode.value,
        isScannerEnabled = isScannerEnabled.value,
        onBarcodeScanned = { barcode ->
            model.onBarcodeScanned(barcode, scannerState.value, isScannerEnabled.value)
        },
        event = scannerEvent.value,
        onEventHandled = { model.onScannerEventHandled(it) },
    )

    // remember keeps one observer per onFinished, so calling observe again on each recomposition
    // with the same owner and observer does not register a duplicate.
    val finishObserver = remember(onFinished) { Observer<Any?> { onFinished() } }
    model.finishEvent.observe(LocalLifecycleOwner.current, finishObserver)

    // Each emitted error is copied into errorDialog, which chooses the dialog drawn below.
    val errorObserver = remember { Observer<ReceiveError?> { errorDialog.value = it } }
    model.errors.observe(LocalLifecycleOwner.current, errorObserver)

    val isTransfer = model.isTransfer
    // When a product is selected, a variant picker is shown; isTransfer decides which model
    // handlers and title it uses.
    when (val selection = uiState.value.productSelection) {
        NoProductSelected -> Unit
        is ProductSelected -> {
            if (isTransfer) {
                ProductVariantPicker(
                    product = selection.product,
                    onProductSelected = { model.onTransferProductSelected(it) },
                    onDismiss = { model.onTransferProductSelectionDismissed() },
                    title = stringResource(R.string.receive_select_product_transfer_title),
                )
            } else {
                ProductVariantPicker(
                    product = selection.product,
                    onProductSelected = { model.onProductSelected(it) },
                    onDismiss = { model.onProductSelectionDismissed() },
                    title = stringResource(R.string.receive_select_product_title),
                )
            }
        }
    }

    when (errorDialog.value) {
        // Only the message depends on isTransfer; the title is the same for both flows.
        SaveFailed -> {
            val message = stringResource(
                if (isTransfer) R.string.receive_save_error_transfer_message else R.string.receive_save_error_message,
            )
            ErrorDialog(
                errorTitle = stringResource(R.string.receive_save_error_title),
                errorDescription = message,
                cancelButtonClickAction = { errorDialog.value = null },
            )
        }
        LoadFailed -> {
            ErrorDialog(
                errorTitle = stringResource(R.string.receive_load_error_title),
                errorDescription = stringResource(R.string.receive_load_error_message),
                cancelButtonClickAction = { errorDialog.value = null },
            )
        }
        // No error means no dialog.
        null -> Unit
    }

    // A single match is selected right away; several matches open a picker sheet.
    if (showVariantPicker.value && !matchingVariants.value.isEmpty()) {
        // The one-item case goes through LaunchedEffect keyed on the list, so selectVariants runs
        // once per distinct list rather than on every recomposition.
        if (matchingVariants.value.size == 1) {
            val variants = matchingVariants.value
            LaunchedEffect(variants) { model.selectVariants(variants) }
        } else {
            // skipPartiallyExpanded = false lets the sheet rest half-open before full expansion.
            val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

            // Visibility follows matchingVariants, so after dismissVariantPicker the sheet stays
            // until the model empties that list; for example, three matches show the sheet, and
            // one match skips it.
            ModalBottomSheet(
                onDismissRequest = { model.dismissVariantPicker() },
                modifier = Modifier,
                sheetState = bottomSheetState,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                tonalElevation = 0.dp,
            ) {
                // The sheet gets the full current list and the model, so picking a variant is
                // handled inside it.
                VariantPickerSheet(
                    model = model,
                    variants = matchingVariants.value,
                )
            }
        }
    }
}
