/*
 * Builds the Compose screen for scanning items into a transfer, wiring a PackingViewModel's flows
 * and LiveData into the shared ScannerScreen, along with the dialogs it opens. View model state is
 * read through collectAsStateWithLifecycle and observeAsState, and user actions go back as view
 * model calls. Remembered local state holds the pending list scroll, the current network error and
 * the products awaiting a choice; the content and dialogs set or clear it. OrderedQuantityField
 * reports typed quantities capped at MAX_QUANTITY and falls back to DEFAULT_QUANTITY when left
 * empty.
 */
@file:JvmName("TransferScannerScreenKt")

package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import catalog.Product
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreen
import dialogs.BaseDialog
import dialogs.MessageDialog
import app.ui.theme.currentExtendedColors as appColors

import java.math.BigDecimal

@JvmField
val MAX_QUANTITY: BigDecimal = BigDecimal("9999999")

/**
 * Quantity restored and reported when the quantity field loses focus while empty.
 */
val DEFAULT_QUANTITY: BigDecimal = BigDecimal.ONE

/**
 * Wraps AddProductDialogContent in a BaseDialog and passes the same onDismiss both as the dialog's
 * dismiss request and to the content.
 */
@Composable
fun AddProductDialog(
    productName: String,
    productSku: String?,
    onConfirm: (BigDecimal) -> Unit,
    onDismiss: () -> Unit,
    messageTitle: String,
    messageBody: String,
) {
    BaseDialog(onDismissRequest = onDismiss) {
        AddProductDialogContent(messageBody, messageTitle, productName, productSku, onDismiss, onConfirm)
    }
}

/**
 * Shows the variant name when it is non-null, otherwise the product name, and binds the product
 * into the confirm callback so the dialog only has to return a quantity.
 */
@Composable
fun confirmAddProduct(
    product: Product,
    onConfirmAdd: (Product, BigDecimal) -> Unit,
    onCancel: () -> Unit,
    messageTitle: String,
    messageBody: String,
) {
    AddProductDialog(
        productName = product.variantName ?: product.name,
        productSku = product.sku,
        onConfirm = { quantity -> onConfirmAdd(product, quantity) },
        onDismiss = { onCancel() },
        messageTitle = messageTitle,
        messageBody = messageBody,
    )
}

@Composable
fun OrderedQuantityField(onOrderedQuantityChanged: (BigDecimal) -> Unit, modifier: Modifier) {
    val borderColor = appColors().border
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept as text rather than a number so partial input such as "" or "2." can be shown while
    // typing; it starts as the formatted value of 1.
    var quantityText by remember { mutableStateOf(formatQuantity(BigDecimal.ONE)) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RectangleShape),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only parseable text reaches the callback: typing "abc" or clearing the field changes the
        // text but leaves the caller's last value. The cap applies to the reported value, not the
        // shown text. Done hides the keyboard and clears focus, which fires onFocusChanged, so
        // pressing Done on an empty field restores the default.
        TextField(
            value = quantityText,
            onValueChange = { input ->
                quantityText = input
                input.toBigDecimalOrNull()?.let { onOrderedQuantityChanged(it.min(MAX_QUANTITY)) }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    // An emptied field falls back to the default quantity once focus leaves it
                    if (!focusState.isFocused && quantityText.isEmpty()) {
                        // Resetting both the text and the reported value matters because an empty
                        // field never reached the callback, so the caller still held the last
                        // parsed number.
                        quantityText = formatQuantity(DEFAULT_QUANTITY)
                        onOrderedQuantityChanged(DEFAULT_QUANTITY)
                    }
                }
                .weight(4f),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Left),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * onDismiss fills both callback slots of MessageDialog, so either of those paths runs the same
 * handler.
 */
@Composable
fun errorDialog(title: String, message: String, onDismiss: () -> Unit) {
    MessageDialog(
        title,
        message,
        stringResource(R.string.ok),
        onDismiss,
        onDismiss,
        painterResource(R.drawable.icon_warning_triangle),
    )
}

/**
 * Collects view model state, passes it to the top bar, bottom bar and content of ScannerScreen,
 * and then draws the add-product, network-error and product-selection dialogs on top from that
 * state.
 */
@Composable
fun transferScannerScreen(
    viewModel: PackingViewModel,
    onBackPressed: () -> Unit,
    onFinished: () -> Unit,
    addProductResultParams: AddProductResultParams?,
) {
    val transferState by viewModel.transferState.collectAsStateWithLifecycle()
    val scannerMessage by viewModel.scannerMessage.observeAsState(null)
    val lineItems by viewModel.lineItems.collectAsStateWithLifecycle()
    val sheetState by viewModel.sheetState.collectAsStateWithLifecycle()
    // Holds the latest network error; a non-null value keeps its dialog shown until dismissal sets
    // it back to null.
    val networkError = remember { mutableStateOf<NetworkErrorDialog?>(null) }
    // Pending list scroll: whether to scroll and to which index
    val scrollRequest = remember { mutableStateOf(false to 0) }
    // A non-null list opens the selection dialog. The state object itself is handed to the content
    // and the dialog so either can set or clear it.
    val matchingProducts = remember { mutableStateOf<List<Product>?>(null) }
    val syncInProgress by viewModel.syncInProgress.collectAsStateWithLifecycle()
    // Back is intercepted only while a sync runs, and then it cancels the sync. Otherwise back
    // falls through to the default handling.
    BackHandler(enabled = syncInProgress) { viewModel.cancelSync() }
    val isScanningEnabled by viewModel.isScanningEnabled.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // ScanModeActive is used until the flow emits its first value.
    val scanScreenMode by viewModel.scanScreenMode.collectAsStateWithLifecycle(ScanModeActive)
    val headerState by viewModel.headerState.collectAsStateWithLifecycle()
    val itemsFilter by viewModel.itemsFilter.collectAsStateWithLifecycle()

    // Runs again only when the params change, so recomposing with the same params does not deliver
    // the result twice; null is skipped.
    LaunchedEffect(addProductResultParams) {
        addProductResultParams?.let { viewModel.onAddProductResult(it) }
    }
    // A scroll request waits until sheetState changes. If the content sets true to 5, the next
    // sheetState change scrolls to item 5 and resets the request so later changes do not scroll
    // again.
    LaunchedEffect(sheetState) {
        val (shouldScroll, index) = scrollRequest.value
        if (shouldScroll) {
            listState.animateScrollToItem(index)
            scrollRequest.value = false to 0
        }
    }

    // The barcode callback checks isScanningEnabled again as read in this composition, so a scan
    // that arrives while scanning is off is dropped.
    ScannerScreen(
        topBar = { TransferScannerTopBar(onBackPressed, transferState, viewModel, headerState) },
        bottomBar = { TransferScannerBottomBar(viewModel, lineItems, syncInProgress) },
        content = {
            TransferScannerContent(
                transferState,
                listState,
                itemsFilter,
                viewModel,
                syncInProgress,
                lineItems,
                scrollRequest,
                matchingProducts,
            )
        },
        scanScreenMode = scanScreenMode,
        isScanningEnabled = isScanningEnabled,
        onBarcodeScanned = { barcode -> if (isScanningEnabled) viewModel.onBarcodeScanned(barcode) },
        message = scannerMessage,
        onMessageShown = { viewModel.onMessageShown(it) },
    )

    // Each observer is added while the screen is composed and removed when it leaves, so a return
    // to the screen adds it again rather than a second one.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Also keyed on onFinished, so a new callback replaces the observer. The emitted value is
    // ignored and any emission finishes the screen.
    DisposableEffect(lifecycleOwner, onFinished) {
        val observer = Observer<Any?> { onFinished() }
        viewModel.onSyncSuccess.observe(lifecycleOwner, observer)
        onDispose { viewModel.onSyncSuccess.removeObserver(observer) }
    }
    // Keyed on viewModel, so the same observer stays while the handler stays the same. A
    // received error is held locally until its dialog is dismissed.
    DisposableEffect(lifecycleOwner, viewModel) {
        // Each emission replaces whatever error is currently held, so only the newest error dialog
        // is shown.
        val observer = Observer<NetworkErrorDialog> { networkError.value = it }
        viewModel.onNetworkError.observe(lifecycleOwner, observer)
        onDispose { viewModel.onNetworkError.removeObserver(observer) }
    }

    // Confirming opens the quantity dialog: confirm calls addProduct and cancel calls
    // dismissAddProduct. The dialog stays until the view model's sheet state returns to Hidden.
    when (val addProductState = sheetState.addProductState) {
        AddProductState.Hidden -> Unit
        is AddProductState.Confirming -> confirmAddProduct(
            addProductState.product,
            { product, quantity -> viewModel.addProduct(product, quantity) },
            { viewModel.dismissAddProduct() },
            stringResource(R.string.transfer_scan_add_product_title),
            stringResource(R.string.transfer_scan_add_product_message),
        )
    }

    // Each error kind maps to its own title and message strings, and dismissal clears the held
    // error.
    when (networkError.value) {
        NetworkErrorDialog.Offline -> errorDialog(
            stringResource(R.string.error_offline_title),
            stringResource(R.string.error_connection_message),
        ) { networkError.value = null }
        NetworkErrorDialog.Timeout -> errorDialog(
            stringResource(R.string.packing_exit_prompt_title),
            stringResource(R.string.packing_exit_prompt_message),
        ) { networkError.value = null }
        NetworkErrorDialog.ServerError -> errorDialog(
            stringResource(R.string.error_generic_title),
            stringResource(R.string.error_generic_message),
        ) { networkError.value = null }
        null -> Unit
    }

    // Dismissing the dialog clears the list, which removes the dialog on the next composition.
    matchingProducts.value?.let { products ->
        BaseDialog(onDismissRequest = { matchingProducts.value = null }) {
            ProductSelectionDialogContent(products, matchingProducts)
        }
    }
}
