/*
 * Shows a stock transfer for packing and routes the user's choices back to a PackingViewModel.
 * TransferScreen collects the view model's transfer state and either shows the Scaffold with
 * TransferContent or reacts to loading and load failure. TransferContent lists each line item with
 * its packed and expected amounts, adds a mismatch banner once the packing is checked, and offers
 * a single action button. Dialogs come from two sources: uiState.dialogState, which picks the
 * close, back or exit dialog, and a local alert state that is filled from the view model's
 * alertEvents through a LiveData Observer. User actions go back to the view model as PackingEvent
 * values or through the navigation callbacks.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ButtonStyle
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.toPlainAmount
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import dialogs.InfoDialog as DialogContent
import dialogs.DismissibleDialog
import dialogs.InfoDialog as IconDialog
import buttons.ActionButton as LoadingButton
import app.ui.theme.AppDimens
import items.ProductItem
import typography.BodyText

/**
 * Both dismissing and confirming call onExit, so every way out of this dialog leaves the transfer.
 */
@Composable
fun ExitDialog(onExit: () -> Unit) {
    DismissibleDialog(onDismissRequest = onExit) {
        DialogContent(
            title = stringResource(R.string.product_cannot_be_counted_error_title_short),
            message = stringResource(R.string.exit_transfer_dialog_message),
            buttonText = stringResource(R.string.exit_transfer_dialog_exit_confirm),
            onConfirm = onExit,
        )
    }
}

/**
 * Dismissing sends OnCloseDialogClosed and confirming sends OnCloseConfirmed; what each event does
 * is up to the view model.
 */
@Composable
fun CloseDialog(viewModel: PackingViewModel) {
    // Keyed on viewModel, the same lambda is reused across recompositions and is rebuilt only for
    // a different view model instance; it serves both the outside dismiss and the dialog's own
    // dismiss.
    val onClose = remember(viewModel) { { viewModel.onTransferEvent(PackingEvent.OnCloseDialogClosed) } }
    DismissibleDialog(onDismissRequest = onClose) {
        DialogContent(
            title = stringResource(R.string.countings_discard_dialog_title),
            message = stringResource(R.string.transfer_discard_dialog_message),
            buttonText = stringResource(R.string.countings_discard_dialog_discard_confirm),
            onConfirm = { viewModel.onTransferEvent(PackingEvent.OnCloseConfirmed) },
            onDismiss = onClose,
        )
    }
}

/**
 * Shows one line item as product info on the left and "packed/expected" on the right.
 */
@Composable
fun TransferItemRow(
    item: LocalCountLineItem,
    packingState: PackingState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the product column all leftover width, so the count column keeps its
        // natural size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // The title falls back to productName when variantName is null, and the subtitle is
            // always productName, so a variant line shows both names.
            ProductItem(
                title = item.variantName ?: item.productName,
                imageUrl = item.getDisplayImageUrl(),
                subtitle = { BodyText(text = item.productName) },
            )
        }

        Column(modifier = Modifier.padding(start = AppDimens.small)) {
            Row {
                val count = item.expectedCount
                // Once the packing has been checked, highlight lines whose packed amount differs from the expected one.
                val isCounterMismatch =
                    packingState is PackingStateChecked &&
                        item.totalPacked != count
                // Example: expected 5 and packed 3 in the checked state gives a warning icon and a
                // red "3" followed by "/5"; before the check the same 3/5 shows no icon.
                if (isCounterMismatch) {
                    Icon(
                        painter = painterResource(R.drawable.icon_warning_triangle),
                        contentDescription = "",
                        modifier = Modifier.padding(top = AppDimens.extraSmall),
                        tint = MaterialTheme.colorScheme.error,
                    )
                    // The spacer exists only with the icon, so unflagged rows start the amount
                    // flush.
                    Spacer(modifier = Modifier.width(AppDimens.small))
                }
                BodyText(
                    text = item.totalPacked.toPlainAmount(),
                    variant = 6,
                    color = if (isCounterMismatch) {
                        MaterialTheme.colorScheme.error
                    } else {
                        // Unflagged packed amounts use onSurface at 87% alpha, while the
                        // "/expected" part keeps BodyText's default color.
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f)
                    },
                    bold = false,
                )
                BodyText(
                    text = "/${count.toPlainAmount()}",
                    variant = 6,
                    bold = false,
                )
            }
        }
    }
}

/**
 * Wraps the imported dialog with the warning triangle and a fixed "got it" button, so callers pass
 * only texts and the two callbacks.
 */
@Composable
private fun InfoDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    IconDialog(
        title = title,
        message = message,
        buttonText = stringResource(R.string.got_it),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        painter = painterResource(R.drawable.icon_warning_triangle),
    )
}

/**
 * Builds the transfer body: a scrolling list of header and line items, an optional mismatch
 * banner, and, when isDesktop is true, one action button whose meaning follows the packing state.
 */
@Composable
fun TransferContent(
    modifier: Modifier = Modifier,
    transfer: StockTransferCount,
    createdAt: String,
    isDesktop: Boolean,
    viewModel: PackingViewModel,
    onPick: (String?, String?) -> Unit,
    onMarkAsSent: (String) -> Unit,
    onExit: () -> Unit,
) {
    // packingState is read once per composition and passed down, so the rows, the banner and the
    // button all reflect the same state.
    val uiState by viewModel.transferSummaryUiState.collectAsStateWithLifecycle()
    val packingState = uiState.packingState
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // weight(1f) lets the list fill the space above, keeping the banner and the button pinned
        // at the bottom.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item { TransferHeader(transfer = transfer, createdAt = createdAt) }
            items(transfer.lineItems) { item ->
                TransferItemRow(item = item, packingState = packingState)
            }
        }

        // The banner appears only in the checked state; its underlined Recount text sends
        // OnRecountClicked.
        if (packingState is PackingStateChecked) {
            Row(modifier = Modifier.padding(AppDimens.medium)) {
                Icon(
                    painter = painterResource(R.drawable.icon_warning_triangle),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.error,
                )
                Spacer(modifier = Modifier.width(AppDimens.small))
                BodyText(
                    text = stringResource(R.string.packing_count_mismatch),
                    color = MaterialTheme.colorScheme.error,
                )
                Spacer(modifier = Modifier.width(AppDimens.small))
                BodyText(
                    text = stringResource(R.string.packing_recount),
                    variant = 6,
                    textDecoration = TextDecoration.Underline,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.clickable(
                        onClick = remember(viewModel) { { viewModel.onTransferEvent(PackingEvent.OnRecountClicked) } },
                    ),
                )
            }
        }

        // In the packed state the button marks the transfer as sent; in every other state it
        // starts packing. It is disabled while checked, leaving the recount link as the only
        // action there.
        if (isDesktop) {
            val buttonText = if (packingState is PackingStatePacked) {
                stringResource(R.string.packing_mark_as_sent)
            } else {
                stringResource(R.string.packing_start_packing)
            }
            // The button shows its loading look while uiState.isSubmitting is true.
            LoadingButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.medium)
                    .padding(bottom = AppDimens.medium),
                style = ButtonStyle.PRIMARY,
                text = buttonText,
                enabled = packingState !is PackingStateChecked,
                onClick = {
                    if (packingState is PackingStatePacked) {
                        // Sends the transfer; once sent, onMarkAsSent gets its number.
                        viewModel.markAsSent(onMarkAsSent)
                    } else {
                        // Starting packing hands the transfer id and creation text to the caller
                        // through onPick.
                        onPick(viewModel.transferId, createdAt)
                    }
                },
                loading = uiState.isSubmitting,
            )
        }
    }

    // The dialogs are composed after the column, so they appear over the content; any other dialog
    // state shows none.
    when (uiState.dialogState) {
        TransferDialogType.CLOSE -> CloseDialog(viewModel = viewModel)
        TransferDialogType.BACK -> BackDialog(viewModel = viewModel)
        TransferDialogType.EXIT -> ExitDialog(onExit = onExit)
        else -> Unit
    }
}

/**
 * Chooses the screen body from transferState and shows alert dialogs from alertState. isDesktop is
 * passed as the opposite of isLoading, so the action button is hidden while the view model reports
 * loading.
 */
@Composable
fun TransferScreen(
    viewModel: PackingViewModel,
    onPick: (String?, String?) -> Unit,
    onCancel: () -> Unit,
    onMarkAsSent: (String) -> Unit,
    onExit: () -> Unit,
) {
    val transferState by viewModel.transferState.collectAsStateWithLifecycle()
    // A null value means no alert is shown. The value is set by a load failure or by alertEvents,
    // and cleared by the dialogs below.
    val alertState = remember { mutableStateOf<TransferAlert?>(null) }
    // Until the flow emits, isLoading counts as false.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle(initialValue = false)

    // transferState is a delegated local, so Kotlin cannot smart-cast it; that is why the content
    // lambda casts again with as?.
    when (transferState) {
        is StockTransferCount -> Scaffold(
            topBar = {
                TransferTopBar(transferState = transferState, viewModel = viewModel, onCancel = onCancel)
            },
        ) { padding ->
            (transferState as? StockTransferCount)?.let { transfer ->
                TransferContent(
                    modifier = Modifier.padding(padding),
                    transfer = transfer,
                    createdAt = viewModel.createdAt,
                    isDesktop = !isLoading,
                    viewModel = viewModel,
                    onPick = onPick,
                    onMarkAsSent = onMarkAsSent,
                    onExit = onExit,
                )
            }
        }

        is TransferLoading -> org.slf4j.helpers.c_2.c(stringResource(R.string.action_saving), true)

        // Loading the transfer failed: show the load error dialog.
        is TransferLoadFailed -> alertState.value = TransferAlertType.LOAD_FAILED
    }

    // alertEvents is observed with this owner, so alerts arrive only while its lifecycle is at
    // least started.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The same Observer instance is kept across recompositions. It is registered while this
    // screen is composed and removed when the screen leaves the composition.
    val alertObserver = remember(alertState) { Observer<TransferAlert> { alert -> alertState.value = alert } }
    // The effect re-runs if the view model, the owner or the observer changes; onDispose removes
    // the observer each time, so registrations never pile up.
    DisposableEffect(viewModel, lifecycleOwner, alertObserver) {
        viewModel.alertEvents.observe(lifecycleOwner, alertObserver)
        onDispose { viewModel.alertEvents.removeObserver(alertObserver) }
    }

    // Load failures, fatal errors and the exit prompt end by leaving the screen; the recoverable
    // cases only close the dialog.
    when (alertState.value) {
        TransferAlertType.LOAD_FAILED, TransferAlertType.FATAL_ERROR -> {
            val title = stringResource(R.string.error_generic_title)
            val message = stringResource(R.string.error_generic_message)
            InfoDialog(
                title = title,
                message = message,
                onConfirm = remember(alertState, onExit) {
                    {
                        // The alert is cleared before onExit so the dialog does not reappear if
                        // the screen stays composed a moment longer.
                        alertState.value = null
                        onExit()
                    }
                },
                onDismiss = remember(alertState, onExit) {
                    {
                        alertState.value = null
                        onExit()
                    }
                },
            )
        }

        TransferAlertType.EXIT_PROMPT -> {
            val message = stringResource(R.string.packing_exit_prompt_message)
            val title = stringResource(R.string.packing_exit_prompt_title)
            InfoDialog(
                title = title,
                message = message,
                onConfirm = remember(alertState, onExit) {
                    {
                        alertState.value = null
                        onExit()
                    }
                },
                onDismiss = remember(alertState, onExit) {
                    {
                        alertState.value = null
                        onExit()
                    }
                },
            )
        }

        // Recoverable alerts clear themselves on confirm or dismiss and keep the user on the
        // transfer.
        TransferAlertType.RECOVERABLE_ERROR, TransferAlertType.RECOVERABLE_WARNING -> {
            IconDialog(
                title = stringResource(R.string.error_save_title),
                message = stringResource(R.string.error_connection_message),
                buttonText = stringResource(R.string.count_due_date_confirm),
                onConfirm = remember(alertState) { { alertState.value = null } },
                onDismiss = remember(alertState) { { alertState.value = null } },
                painter = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        else -> Unit
    }
}

/**
 * Unlike CloseDialog, confirming and dismissing both send the same OnBackDialogClosed event.
 */
@Composable
fun BackDialog(viewModel: PackingViewModel) {
    val onBack = remember(viewModel) { { viewModel.onTransferEvent(PackingEvent.OnBackDialogClosed) } }
    DismissibleDialog(onDismissRequest = onBack) {
        DialogContent(
            title = stringResource(R.string.countings_discard_dialog_title),
            message = stringResource(R.string.transfer_back_dialog_message),
            buttonText = stringResource(R.string.countings_details_back_confirm),
            onConfirm = onBack,
        )
    }
}
