/*
 * Picks the pick-and-pack body from two inputs: whether the tabs are shown, then the selected tab
 * index. Every branch fills the space the scaffold leaves. The first two do this by padding a
 * full-size Box. The transfers branch passes the padding to the content that TransfersListContent
 * returns. Row taps become ids for the callbacks, and an open transfer also passes its creation
 * time as a string.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentItem
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListScreen
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListContent
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel
import io.ktor.util.pipeline.h_2

/**
 * The pick-and-pack body under the tabs: signed out, the sign-in message; else tab 0 lists the
 * picklists of the selected outlet and tab 1 its transfers (drafts, then the open ones).
 */
@Composable
internal fun ScaffoldContent(
    it: PaddingValues,
    showTabs: Boolean,
    selectedTabIndex: Int,
    listViewModel: FulfillmentsListViewModel,
    transfersViewModel: TransfersListViewModel,
    onPickListSelected: (String) -> Unit,
    onDraftTransferSelected: (String) -> Unit,
    onOpenTransferSelected: (String, String) -> Unit,
    onLoginRequested: () -> Unit,
) {
    // The order of the branches matters. showTabs is tested first, so when it is false the tab
    // index is ignored, whatever its value.
    when {
        !showTabs -> Box(Modifier.fillMaxSize().padding(it)) {
            h_2.b(
                stringResource(R.string.pick_and_pack_signed_out_title),
                stringResource(R.string.pick_and_pack_signed_out_message),
                painterResource(R.drawable.ic_pick),
                stringResource(R.string.pick_and_pack_sign_in),
                onLoginRequested,
            )
        }

        // Only index 0 shows picklists. Every other index, 1 or any larger one, falls through to
        // the transfers branch.
        selectedTabIndex == 0 -> Box(Modifier.fillMaxSize().padding(it)) {
            // The row callback casts the tapped item to FulfillmentItem and passes on only its id,
            // so an item of another type would throw ClassCastException.
            FulfillmentsListScreen(
                listViewModel,
                { fulfillment -> onPickListSelected((fulfillment as FulfillmentItem).id) },
                onLoginRequested,
                false,
            )
        }

        else -> TransfersListContent(
            viewModel = transfersViewModel,
            showList = true,
            onRetry = {},
            onOutletClick = { onOpenTransferSelected(it.id, it.createdAt.toString()) },
            onTransferClick = { transfer, id ->
                onOpenTransferSelected(id, transfer.stockTransferListFragment.createdAt.toString())
            },
            onDraftClick = onDraftTransferSelected,
        )(it)
    }
}
