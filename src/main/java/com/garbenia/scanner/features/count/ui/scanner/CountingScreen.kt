/*
 * Builds the counting screen from a count view model: LiveData and flows are read into Compose
 * state and handed to a scanner bottom-sheet layout made of a top bar, a bottom bar and a counting
 * list. Product and sync dialogs are drawn over that layout according to fields of uiState. A
 * scroll request from the list is stored in local state and carried out at the next uiState
 * change. Count completion reaches the caller through a LiveData observer tied to the lifecycle.
 * SyncStateButton and IconTextRow draw a sync strategy as a clickable icon-and-text row.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import banners.ScannerBanner
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import com.garbenia.scanner.features.consignments.base.data.SyncStrategy
import dialogs.AddProductDialog
import dialogs.EditProductDialog
import icons.PrimaryIcon
import icons.SecondaryIcon
import icons.TertiaryIcon
import icontypes.IconType
import iconview.SizeIcon
import java.util.UUID
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors as extendedColors
import typography.Text

/**
 * Scanner event carrying only a name; neither this nor ItemRemoved is referenced elsewhere in the
 * screen.
 */
class ItemAdded(val name: String) : ScannerEvent()

class ItemRemoved(val name: String) : ScannerEvent()

/**
 * Both callbacks are only forwarded: onBackPressed goes to the top bar, and onComplete is called
 * from the countCompleted observer below.
 */
@Composable
fun CountingScreen(
    viewModel: CountViewModel? = null,
    onComplete: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    // The NavHost passes null for the default: the destination's view model from the graph.
    val viewModel = viewModel ?: hiltViewModel<CountViewModel>()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    /**
     * Holds null until navigationEvents first emits, so the bottom bar and the completion observer
     * must both accept null.
     */
    val items by viewModel.navigationEvents.observeAsState()
    val countItems by viewModel.countItems.observeAsState(initial = null)
    val query by viewModel.searchQuery.collectAsStateWithLifecycle()

    // State
    val listState = rememberLazyListState()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val messageState by viewModel.messageState.collectAsStateWithLifecycle()
    /**
     * Until connectivity first emits, this holds IdleState.INSTANCE rather than an online or
     * offline value.
     */
    val isOffline by context.observeConnectivity()
        .collectAsStateWithLifecycle(initialValue = IdleState.INSTANCE)

    // Handle syncing state to block back presses
    BackHandler(enabled = isSaving) { viewModel.onBackPressedWhileSaving() }

    /**
     * The scan mode is recomputed whenever saving, scan items or loading emits. The view model's
     * initialScannerMode covers the time before all three have a value, and ScanIdleState is shown
     * until collection starts. The flow is remembered: built anew on each recomposition, its collection
     * restarted from the initial mode and recomposed again without end.
     */
    val scanScreenState by remember(viewModel) { combine(
        viewModel.isSaving,
        viewModel.scanItems,
        viewModel.isLoading
    ) { saving, scanItems, loading -> viewModel.scanScreenMode(saving, scanItems, loading) }
        .stateIn(
            scope = viewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = viewModel.initialScannerMode
        ) }
        .collectAsStateWithLifecycle(ScanIdleState.INSTANCE)

    // Pending list scroll request: whether to scroll, and the target item index
    var pendingScroll by remember { mutableStateOf(false to 0) }

    /**
     * Keyed on uiState only, so setting pendingScroll alone starts nothing. The scroll waits for
     * the next uiState emission, such as the list update that caused the request. For example,
     * onScrollRequest(5) stores true to 5, and the next state change animates to item 5.
     */
    LaunchedEffect(state) {
        val (shouldScroll, index) = pendingScroll
        if (shouldScroll) {
            // If uiState changes during the animation, the effect is cancelled before the reset
            // below runs. The flag stays true, so the restarted effect tries the scroll again.
            listState.animateScrollToItem(index)
            // Only the flag is cleared, and the index is kept. Further state changes then do
            // nothing until a new request arrives.
            pendingScroll = false to index
        }
    }

    // Logic to show scanner view
    ScannerBottomSheetScreen(
        topBar = { CountingTopBar(viewModel = viewModel, onBackPressed = onBackPressed) },
        bottomBar = {
            CountingBottomBar(
                viewModel = viewModel,
                isSaving = isSaving,
                navigationEvent = items,
                connectivity = isOffline
            )
        },
        content = {
            CountingList(
                viewModel = viewModel,
                listState = listState,
                messageState = messageState,
                query = query,
                isSaving = isSaving,
                onScrollRequest = { index -> pendingScroll = true to index }
            )
        },
        uiNavigationEvent = scanScreenState,
        isError = false,
        onScanModeSelected = { viewModel.onScanModeSelected(it) },
        countItems = countItems,
        onCountItemsShown = { viewModel.onCountItemsShown(it) },
        onBarcodeScanned = { viewModel.onBarcodeScanned(it) },
    )

    // Observe count completion, once while the screen is shown
    DisposableEffect(viewModel, lifecycleOwner) {
        // Each countCompleted emission calls onComplete with the navigation event read when this
        // effect was set up, not with the emitted string. Nothing happens when that event is null.
        val observer = Observer<String> {
            items?.let { onComplete(it) }
        }
        // With the lifecycle owner, emissions arrive only while it is at least started. Re-keying
        // on viewModel or lifecycleOwner disposes the old observer first, so two observers are
        // never attached at once.
        viewModel.countCompleted.observe(lifecycleOwner, observer)
        onDispose { viewModel.countCompleted.removeObserver(observer) }
    }

    // Product dialogs
    when (val dialog = state.productDialog) {
        // Hidden draws nothing. Any change to productDialog recomposes this when and swaps the
        // dialog.
        ProductDialogHidden -> {}
        is ProductDialogVisible -> {
            // One flag chooses the dialog. Confirming calls updateProduct when editing or
            // addProduct when adding, and dismissing calls dismissProductDialog in both cases.
            if (dialog.isEditing) {
                EditProductDialog(
                    title = stringResource(R.string.count_edit_product_title),
                    product = dialog.product,
                    onConfirm = { viewModel.updateProduct(it) },
                    onDismiss = { viewModel.dismissProductDialog() }
                )
            } else {
                AddProductDialog(
                    title = stringResource(R.string.count_add_product_title),
                    product = dialog.product,
                    onConfirm = { viewModel.addProduct(it) },
                    onDismiss = { viewModel.dismissProductDialog() }
                )
            }
        }
    }

    // Sync dialogs
    when (val syncDialog = state.syncDialog) {
        is SyncDialogVisible -> {
            // PRIMARY shows the uploaded texts with PrimaryIcon. In every branch the button calls
            // clearErrorDialog and closing calls dismissDialog.
            when (syncDialog.syncStrategy) {
                SyncStrategy.PRIMARY -> {
                    ScannerBanner(
                        title = stringResource(R.string.count_sync_dialog_uploaded_title),
                        message = stringResource(R.string.count_sync_dialog_uploaded_message),
                        buttonText = stringResource(R.string.ok),
                        onDismiss = { viewModel.clearErrorDialog() },
                        onClose = { viewModel.dismissDialog() },
                        icon = PrimaryIcon,
                        duration = 0L
                    )
                }

                // Both strategies share the pending texts and TertiaryIcon, so this banner does
                // not tell them apart.
                SyncStrategy.SECONDARY, SyncStrategy.TERTIARY -> {
                    ScannerBanner(
                        title = stringResource(R.string.count_sync_dialog_pending_title),
                        message = stringResource(R.string.count_sync_dialog_pending_message),
                        buttonText = stringResource(R.string.ok),
                        onDismiss = { viewModel.clearErrorDialog() },
                        onClose = { viewModel.dismissDialog() },
                        icon = TertiaryIcon,
                        duration = 0L
                    )
                }
            }
        }

        SyncDialogHidden -> {}
    }
}

/**
 * Maps a sync strategy to a status row, and a click hands the same strategy back. A value other
 * than the three SyncStrategy constants matches no branch and draws nothing.
 */
@Composable
fun SyncStateButton(
    syncState: BaseSyncStrategy,
    onClick: (BaseSyncStrategy) -> Unit
) {
    when (syncState) {
        SyncStrategy.PRIMARY -> {
            IconTextRow(
                iconType = PrimaryIcon,
                text = stringResource(R.string.count_sync_uploaded),
                onClick = { onClick(syncState) }
            )
        }

        // This is the only branch with its own colour (the extended accent). The others use the
        // default onSurface.
        SyncStrategy.SECONDARY -> {
            IconTextRow(
                iconType = SecondaryIcon,
                text = stringResource(R.string.count_sync_pending),
                color = extendedColors().accent,
                onClick = {
                    onClick(syncState)
                }
            )
        }

        SyncStrategy.TERTIARY -> {
            IconTextRow(
                iconType = TertiaryIcon,
                text = stringResource(R.string.count_sync_failed),
                onClick = { onClick(syncState) }
            )
        }
    }
}

@Composable
fun IconTextRow(
    iconType: IconType,
    color: Color = MaterialTheme.colorScheme.onSurface,
    text: String,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the vertical padding is part of the touch target.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = AppDimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the 16 dp icon takes the colour parameter.
        SizeIcon(
            iconType = iconType,
            modifier = Modifier.size(16.dp),
            color = color
        )
        // The text is never tinted and keeps its default style, even when the icon uses the accent
        // colour.
        Text(text = text, textAlign = TextAlign.Center)
    }
}
