/*
 * Renders the transfer editing screen: a scanner bottom sheet whose top bar, scan overlay,
 * products header and list all read flows from one EditTransferViewModel, plus the product rows
 * and the search result list. View model flows are collected into Compose state here, and user
 * actions go back as view model calls such as onProductRemoved, onProductChanged and
 * onProductCountChanged. TransferProductLineItems keeps its own remembered state for the
 * long-press menu and reacts to scanStatus changes by scrolling. SearchResultsList only reads a
 * SearchResults value and reports selections through its callbacks.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScanModeInactive
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.features.count.ui.scanner.ScannerMode
import com.garbenia.scanner.R
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import dialogs.InfoDialog
import app.ui.theme.AppDimens
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import typography.BodyText

/**
 * A caller can pass a view model directly; otherwise one comes from Hilt. Continue hands the view
 * model's transferId to onContinuePressed, while back goes straight to the top bar.
 */
@Composable
fun EditTransferScreen(
    viewModel: EditTransferViewModel? = null,
    onBackPressed: () -> Unit,
    onContinuePressed: (TransferId) -> Unit
) {
    // The navigation route passes null: the view model then comes from Hilt.
    val viewModel = viewModel ?: hiltViewModel<EditTransferViewModel>()
    // Scanning is disabled while isLoading is true, and an active camera overrides scannerMode.
    // For example, isLoading false with the camera on gives ScanModeActive(enabled = true, mode =
    // Camera) whatever scannerMode holds. Until the combined flow emits, initialScannerMode is its
    // value, and ScanModeInactive is used until collection delivers a first value.
    val scanModeState by combine(
        viewModel.isLoading,
        viewModel.scannerMode,
        viewModel.isCameraOn
    ) { isLoading, scannerMode, isCameraOn ->
        ScanModeActive(
            enabled = !isLoading,
            mode = if (isCameraOn) {
                ScannerMode.Camera
            } else {
                scannerMode
            }
        )
    }.stateIn(
        scope = viewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = viewModel.initialScannerMode
    ).collectAsStateWithLifecycle(initialValue = ScanModeInactive)
    // errors is LiveData, so it is observed rather than collected; null means there is no error,
    // and it is passed to the sheet together with onErrorConsumed.
    val errorState by viewModel.errors.observeAsState(null)
    // Two loading signals are read: isLoadingState drives the search UI (back handling and the
    // searching flags), while isAdding disables the overlay and marks the top bar and list as
    // loading.
    val isLoading by viewModel.isLoadingState.collectAsStateWithLifecycle()
    val itemsState by viewModel.products.collectAsStateWithLifecycle()
    val adding by viewModel.isAdding.collectAsStateWithLifecycle()
    val showExitDialog by viewModel.showExitDialog.collectAsStateWithLifecycle(initialValue = false)
    // While isLoadingState is true, system back calls clearSearchPressed instead of leaving the
    // screen.
    BackHandler(
        enabled = isLoading,
        onBack = viewModel::clearSearchPressed
    )

    // Slots are passed by position: top bar, scan overlay, products header, list content that
    // receives the sheet's maximum height, then the scan mode, a false flag, a scan callback, the
    // error and its consumer, so the order must match ScannerBottomSheetScreen's parameters. Each
    // scan result goes to onProductCountChanged with true as the second argument.
    ScannerBottomSheetScreen(
        {
            EditTransferTopBar(
                loading = adding,
                onBackPressed = onBackPressed,
                onContinuePressed = {
                    onContinuePressed(viewModel.transferId)
                }
            )
        },
        {
            ScanStateOverlay(
                scanModeState = scanModeState,
                enabled = !adding && !isLoading,
                viewModel = viewModel
            )
        },
        {
            ProductsHeader(
                viewModel = viewModel,
                products = itemsState,
                searching = isLoading
            )
        },
        { height ->
            ListContent(
                viewModel = viewModel,
                products = itemsState,
                maxSheetHeight = height,
                loading = adding,
                searching = isLoading
            )
        },
        scanModeState,
        false,
        { success ->
            viewModel.onProductCountChanged(success, true)
        },
        errorState,
        viewModel::onErrorConsumed
    )

    // The dialog's lifetime depends on the showExitDialog flow alone (false until it emits); this
    // composable never clears it, it only forwards dismiss and confirm to the view model.
    if (showExitDialog) {
        InfoDialog(
            "",
            stringResource(R.string.common_ui_exit_search_mode),
            stringResource(R.string.common_ui_keep_searching),
            viewModel::onDismissExitMode,
            viewModel::onConfirmExitMode
        )
    }
}

/**
 * Transfer lines that match come first, then catalog matches or a no-match message; selections go
 * to the callback for their section.
 */
@Suppress("LongParameterList")
@Composable
fun SearchResultsList(
    onCatalogProductSelected: (String) -> Unit,
    searchResult: SearchResults,
    onTransferProductSelected: (String) -> Unit
) = LazyColumn(verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
    // lineItemSearch is non-null, so this section is always added, even when it has no items.
    searchResult.lineItemSearch.let {
        searchResult(
            headerTitle = R.string.fulfillments_ui_items_from_transfer,
            lineItems = searchResult.lineItemSearch,
            isCatalogResult = false,
            onProductSelected = onTransferProductSelected
        )
    }

    // catalogSearch has three cases: a non-empty list adds a catalog section, an empty list shows
    // the no-match text, and null adds nothing. SearchEventCollector sets null on a GraphQL error
    // and EMPTY starts with null, so neither case shows the no-match text.
    if (searchResult.catalogSearch?.isNotEmpty() == true) {
        // Catalog products are mapped through ReceiveProductFragment.fromReceiveProduct before
        // going to the same searchResult builder as transfer lines, with isCatalogResult set to
        // true.
        searchResult(
            headerTitle = R.string.fulfillments_ui_more_results,
            lineItems = searchResult.catalogSearch.map(ReceiveProductFragment::fromReceiveProduct),
            isCatalogResult = true,
            onProductSelected = onCatalogProductSelected
        )
    } else if (searchResult.catalogSearch?.isEmpty() == true) {
        item {
            PlainText(
                text = stringResource(R.string.common_ui_no_lookup_match),
                modifier = Modifier.padding(AppDimens.horizontalPadding)
            )
        }
    }
}

/**
 * The remembered long-press record ties the menu to scrolling: while a variant's dialog is open, a
 * scan does not move the list.
 */
@Suppress("LongMethod", "ComposableParamOrder")
@Composable
fun TransferProductLineItems(
    products: ImmutableList<LocalCountLineItem>,
    viewModel: EditTransferViewModel
) {
    // Line whose action dialog is open, or null for none; only variant lines are ever stored here.
    var showNotesDialogForLine by remember { mutableStateOf<LocalCountLineItem?>(null) }

    // First: whether a long press is in progress, second: index of the pressed item
    var showLongPressDialog by remember { mutableStateOf(false to 0) }

    val listState = rememberLazyListState()

    // Each new scanStatus value restarts the effect below, cancelling any scroll still running.
    val scanStatus by viewModel.scanStatus.collectAsStateWithLifecycle()

    // Re-runs on every scanStatus change. A recorded long press is cleared once no dialog is open.
    // It scrolls to the top only on Success, when no long press is recorded and the index is 0.
    LaunchedEffect(scanStatus) {
        if (showNotesDialogForLine == null) showLongPressDialog = false to 0
        val (longPress, index) = showLongPressDialog

        // Example: long-pressing the variant at index 4 stores (true, 4) and opens its dialog, so
        // a Success scan keeps the pair and does not scroll. After the dialog closes, the next
        // status change resets it to (false, 0) and a Success scrolls to item 0. A non-variant
        // long press opens no dialog, so its record is cleared at the next change.
        if (!longPress && scanStatus == BarcodeScanStatus.Success && index == 0) {
            listState.animateScrollToItem(0)
        }
    }

    ProductInfoPanelHeader(
        title = stringResource(R.string.common_ui_products),
        subtitle = stringResource(R.string.common_ui_ready_to_scan),
        modifier = Modifier.padding(top = AppDimens.itemSpacing),
        isOpenToOverride = true
    )

    // With no products a centred message is shown and listState is not attached to any list.
    if (products.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            BodyText(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = AppDimens.horizontalPadding),
                text = stringResource(R.string.fulfillments_ui_no_transfer_products_loaded),
                textAlign = TextAlign.Center
            )
        }
    } else {
        LazyColumn(state = listState) {
            // Keys join id and localOrderId, so the same product id can appear once per local
            // order; LazyColumn requires every key to be unique within the list.
            itemsIndexed(products, key = { _, item -> "${item.id}-${item.localOrderId}" }) { index, item ->

                Box {
                    // A long press always records the row's index; a variant opens the action
                    // dialog, while any other line is removed at once through onProductRemoved
                    // without confirmation.
                    ReceiveProductItemTransfer(
                        lineItem = item,
                        onLongClick = {
                            showLongPressDialog = true to index

                            if (item.isVariant) {
                                showNotesDialogForLine = item
                            } else {
                                viewModel.onProductRemoved(item)
                            }
                        }
                    )
                    // Every row checks the selection, but only the row whose id and local order
                    // match shows the dialog.
                    showNotesDialogForLine?.let { line ->
                        if (line.id == item.id && line.localOrderId == item.localOrderId) {
                            // Brings dialogShape, dialogPadding, dialogSpacing and dividerAlpha
                            // from Theme.dimensions into scope.
                            with(Theme.dimensions) {
                                // Back or an outside tap clears the selection, which removes the
                                // dialog from composition.
                                Dialog(onDismissRequest = { showNotesDialogForLine = null }) {
                                    // Remove and Edit call the view model with this row's item and
                                    // then clear the selection so the dialog closes; Close only
                                    // clears it.
                                    Column(
                                        modifier = Modifier
                                            .background(Theme.colors.surface20, shape = dialogShape)
                                            .padding(dialogPadding)
                                    ) {
                                        // Title
                                        BodyText(
                                            text = "${line.variantName}",
                                            style = Theme.typography.bodyText,
                                            color = Theme.colors.onSurface
                                        )
                                        Spacer(Modifier.height(dialogSpacing))

                                        HorizontalDivider(
                                            modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
                                            color = Theme.colors.onSurfaceVariant.copy(alpha = dividerAlpha)
                                        )
                                        // Remove option
                                        DialogDropDownMenuItem(
                                            iconResId = R.drawable.ic_vend_trash,
                                            textResId = R.string.fulfillments_remove_from_transfer,
                                            onClick = {
                                                viewModel.onProductRemoved(item)
                                                showNotesDialogForLine = null
                                            }
                                        )
                                        // Edit option
                                        DialogDropDownMenuItem(
                                            iconResId = R.drawable.ic_vend_edit,
                                            textResId = R.string.fulfillments_edit_items,
                                            onClick = {
                                                viewModel.onProductChanged(item)
                                                showNotesDialogForLine = null
                                            }
                                        )
                                        // Close option
                                        DialogDropDownMenuItem(
                                            iconResId = R.drawable.ic_vend_x_close,
                                            textResId = R.string.common_ui_close,
                                            onClick = {
                                                showNotesDialogForLine = null
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
