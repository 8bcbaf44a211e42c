/*
 * Builds the screen for adding to an existing transfer: a Scaffold whose bar and list are driven
 * by one order state mirrored from SelectTransferViewModel, plus the row, empty and error pieces
 * the list can show. The screen collects the view model's state and copies its loading flag and
 * chosen number into that order state on every recomposition. It also watches the view model's
 * result and, when one arrives, calls onTransferSelected with the chosen transfer's args.
 */
@file:JvmName("AddToExistingKt")

package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState
import app.ui.components.ListDivider as ItemDivider
import components.BodyText
import components.CaptionText
import components.SubtitleText
import app.ui.theme.AppDimens

/**
 * Fills the available space and stacks a title and a message from the top-left, spaced by the
 * content padding.
 */
@Composable
internal fun EmptyState() {
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding),
            horizontalAlignment = Alignment.Start
        ) {
            SubtitleText(stringResource(R.string.add_to_existing_no_open_transfers_title))
            BodyText(stringResource(R.string.add_to_existing_no_open_transfers_message))
        }
    }
}

@Composable
internal fun AddToExistingScreen(
    onTransferSelected: (TransferArgs) -> Unit,
    onBackPressed: () -> Unit,
    onRedirectToCreateTransfer: () -> Unit,
    viewModel: SelectTransferViewModel?
) {
    // The navigation route passes null: the view model then comes from Hilt.
    val viewModel = viewModel ?: hiltViewModel<SelectTransferViewModel>()
    // Collection follows the lifecycle, so state updates only reach the screen while it is at
    // least started, and each new value recomposes it.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Checked on every recomposition; a null value or a null from take() means there is nothing to
    // forward.
    viewModel.result.observeAsState().value?.take()?.let { result ->
        when (result) {
            is TransferSelected -> onTransferSelected(result.args)
        }
    }

    // The bar and the list read the selection as the order being added to: the chosen transfer's number.
    val orderState = remember { mutableStateOf(UpdateOrderState.EMPTY) }
    // Rebuilt from EMPTY each time rather than copied from the previous value, so only loading and
    // orderNumber carry over. For example, a chosen transfer numbered "T-12" gives orderNumber
    // "T-12", while a null selectedOrderNumber gives "".
    orderState.value = UpdateOrderState.EMPTY.copy(loading = state.isLoading, orderNumber = state.selectedOrderNumber.orEmpty())

    Scaffold(
        topBar = {
            AddToExistingContent(orderState, viewModel, onBackPressed).invoke(currentComposer, 0)
        },
    ) {
        // The Scaffold's padding values, which account for the top bar, are handed on to the list
        // content.
        TransferListContent(orderState, viewModel, onRedirectToCreateTransfer)(it)
    }
}

/**
 * One selectable row: the radio button and the number sit on the left and take the spare width,
 * the detail and status captions are end-aligned on the right, and a divider follows. A tap on the
 * row and a tap on the radio button both call onSelected, so either one selects.
 */
@Composable
internal fun TransferItem(
    transferNumber: String,
    detail: String,
    status: String,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onSelected() }
            .padding(AppDimens.contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = { onSelected() }
            )
            BodyText(transferNumber, bold = false, modifier = Modifier.weight(1f))
        }

        Column(
            modifier = Modifier.padding(start = AppDimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            horizontalAlignment = Alignment.End
        ) {
            CaptionText(stringResource(R.string.add_to_existing_from_outlet_name, detail), 6, modifier = Modifier)
            CaptionText(stringResource(R.string.add_to_existing_transfer_item_status, status), 6, modifier = Modifier)
        }
    }

    // Emitted after the Row as its sibling, so each item ends with its own divider in the parent
    // layout.
    ItemDivider()
}

/**
 * A row of the open transfers leaving this outlet, as the paged list names it: its number and where it goes (the
 * list asks for open transfers only); a tap chooses it.
 */
@Composable
internal fun TransferItem(
    transferNumber: String,
    sourceOutlet: String,
    destinationOutlet: String,
    isSelected: Boolean,
    onClick: androidx.room.a_2,
) = TransferItem(
    transferNumber = transferNumber,
    detail = destinationOutlet,
    status = com.mitenex.apollogql.type.StockTransferStatus.OPEN.rawValue,
    selected = isSelected,
    onSelected = onClick,
)

/** The transfers could not be loaded: the message the list shows in their place. */
@Composable
internal fun TransfersUnavailable() {
    Column(
        modifier = Modifier.padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding),
    ) {
        SubtitleText(stringResource(R.string.add_to_existing_unavailable_title))
        BodyText(stringResource(R.string.error_loading_transfers))
    }
}
