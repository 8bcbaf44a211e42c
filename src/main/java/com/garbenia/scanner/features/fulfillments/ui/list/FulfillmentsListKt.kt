/*
 * Renders the fulfillment (picklist) list in Compose, either from the paged flow exposed by
 * FulfillmentsListViewModel or, in a non-paged form, from a ValueBase result.
 * FulfillmentsListScreen collects the paging flow into LazyPagingItems and hands it to
 * PagedFulfillmentsContent, which shows either an empty alert or a LazyColumn of rows. Every row
 * goes through FulfillmentListItem, which picks a layout by the PicklistActionBase subtype: date
 * headers and the retry action as FulfillmentInfoText, elements as PicklistCard, and empty states
 * as a centred message. A tap on a card sends its FulfillmentItem up through onPicklistSelected to
 * the caller's callback.
 */
@file:JvmName("FulfillmentsListKt")

package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.mitenex.apollogql.type.PicklistState
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.core.shared.util.formatDate
import dimens.SpacingLarge
import dimens.SpacingMedium
import dimens.SpacingSmall
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import indicators.RefreshIndicator
import typography.BodyText
import typography.CaptionText
import typography.TitleText

@Composable
internal fun FulfillmentsListScreen(
    fulfillmentsListViewModel: FulfillmentsListViewModel,
    onPickListSelected: (Any?) -> Unit,
    onLoginRequested: () -> Unit,
    isRefreshing: Boolean,
) {
    val searchState = fulfillmentsListViewModel.searchResults.collectAsStateWithLifecycle()
    // One LazyPagingItems instance feeds both the top bar's load check and the list content, so
    // the progress bar and the rows read the same load state.
    val fulfillments: LazyPagingItems<PicklistActionBase> =
        fulfillmentsListViewModel.listState.collectAsLazyPagingItems()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            if (isRefreshing || fulfillments.loadState.refresh is LoadState.Loading) {
                // Shown while the caller reports a refresh or while the paging refresh load is
                // running, so either source of loading uses this one bar.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                PagedFulfillmentsContent(
                    pagingItems = fulfillments,
                    onItemClick = onPickListSelected
                )
            }
        }
    )
}

@Composable
fun FulfillmentListItem(
    modifier: Modifier,
    isRefreshing: Boolean,
    item: PicklistActionBase?,
    onPicklistSelected: (Any?) -> Unit
) {
    // The layout is chosen by the row's runtime type. The retry action is matched by equality with
    // its singleton instance, not by a type check.
    when (item) {
        is DateHeader -> FulfillmentInfoText(modifier = modifier, text = item.dateString)

        PicklistRetryAction.INSTANCE -> {
            // The retry label is uppercased after it is resolved, so the string resource itself
            // can stay in normal case.
            FulfillmentInfoText(
                modifier = modifier,
                text = stringResource(id = R.string.picklist_sync_error_action)
                    .uppercase()
            )
        }

        is ElementItem -> {
            PicklistCard(
                modifier = modifier,
                fulfillment = item.fulfillment,
                onClick = { onPicklistSelected(it) }
            )
            // The indicator is drawn below each card while the flag is set. In the paged list the
            // flag follows the refresh load state, and in the non-paged list it is always false.
            if (isRefreshing) {
                RefreshIndicator()
            }
        }

        is EmptyState -> {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(SpacingLarge),
                horizontalArrangement = Arrangement.Center
            ) {
                // Only PicklistListAction and SearchFilter produce text. Any other empty-state
                // type leaves the centred row empty.
                when (val message = item.type) {
                    is PicklistListAction -> {
                        BodyText(
                            text = stringResource(id = R.string.picklist_no_items),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(SpacingLarge)
                                .fillMaxWidth()
                        )
                    }
                    is SearchFilter -> {
                        BodyText(
                            text = stringResource(id = R.string.picklist_no_search_matches, message.searchTerm)
                        )
                    }
                    else -> {}
                }
            }
        }

        // Paging returns null for a placeholder whose page has not loaded yet, and this branch
        // draws nothing for it.
        null -> {}
    }
}

@Composable
fun PicklistCard(
    modifier: Modifier,
    fulfillment: FulfillmentItem,
    onClick: (Any?) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                // The whole FulfillmentItem is passed as Any?, so whoever handles the callback
                // must cast it back.
                onClick(fulfillment)
            }
    ) {
        Column(
            modifier = Modifier.padding(SpacingLarge),
            verticalArrangement = Arrangement.spacedBy(SpacingMedium)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SpacingMedium)
            ) {
                fulfillment.orderNumber?.let {
                    TitleText(it)
                }

                // A null customerName falls back to the guest string, which is then itself the
                // argument to the fulfillment_customer format.
                BodyText(
                    text = stringResource(
                        id = R.string.fulfillment_customer,
                        fulfillment.customerName ?: stringResource(id = R.string.fulfillment_guest_customer)
                    ),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(SpacingSmall)
            ) {
                // Partially picked lists show "picked/total", all others only the total
                if (fulfillment.state == PicklistState.IN_PROGRESS && fulfillment.pickedLineItemsCount != fulfillment.itemsExpected) {
                    // The plural form is chosen by itemsExpected. For example, IN_PROGRESS with 3
                    // of 10 picked shows "3/10" using the form for 10.
                    CaptionText(
                        text = LocalContext.current.resources.getQuantityString(
                            R.plurals.fulfillment_pick_completion,
                            fulfillment.itemsExpected,
                            "${fulfillment.pickedLineItemsCount}/${fulfillment.itemsExpected}"
                        ),
                        modifier = Modifier
                    )
                } else {
                    // This branch also covers in-progress lists with every line picked. For
                    // example, 10 of 10 shows just "10", the same as a NEW or COMPLETE list.
                    CaptionText(
                        text = LocalContext.current.resources.getQuantityString(
                            R.plurals.fulfillment_pick_completion,
                            fulfillment.itemsExpected,
                            fulfillment.itemsExpected.toString()
                        ),
                        modifier = Modifier
                    )
                }
                CaptionText(
                    text = stringResource(id = R.string.fulfillment_volume),
                    modifier = Modifier
                )
                // The relative text wins when it is present. formatDate(lastUpdated) is only
                // evaluated when lastUpdatedRelative is null.
                CaptionText(
                    text = stringResource(
                        id = R.string.fulfillment_last_updated,
                        fulfillment.lastUpdatedRelative ?: formatDate(fulfillment.lastUpdated)
                    ),
                    modifier = Modifier
                )
            }
            // Because this when is an expression without else, its branches must cover every
            // PicklistState value. If a new value is added, this code stops compiling until it
            // gets a branch.
            val stateText = when (fulfillment.state) {
                PicklistState.NEW -> stringResource(id = R.string.fulfillment_state_new)

                PicklistState.IN_PROGRESS -> stringResource(id = R.string.fulfillment_state_in_progress)

                PicklistState.COMPLETE -> stringResource(id = R.string.fulfillment_state_completed)

                PicklistState.UNKNOWN__ -> stringResource(id = R.string.fulfillment_state_unknown)
            }
            // The row currently holds exactly one item, the state label.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(SpacingSmall)
            ) {
                item {
                    CaptionText(text = stateText, modifier = Modifier)
                }
            }
        }
        // The arrow is a second child of the outer Box aligned to the centre end, so it overlays
        // the right edge of the card instead of taking a place in the Column.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = SpacingLarge),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * itemSnapshotList.items contains only loaded items and leaves out null placeholders, so a list
 * made only of placeholders counts as empty here.
 */
@Composable
fun PagedFulfillmentsContent(
    pagingItems: LazyPagingItems<PicklistActionBase>,
    onItemClick: (Any?) -> Unit,
) {
    // The empty state is only shown once the refresh is no longer loading
    if (pagingItems.itemSnapshotList.items.isEmpty() && pagingItems.loadState.refresh !is LoadState.Loading) {
        // The no-items string serves as the alert title here. It is the same text
        // FulfillmentListItem shows for a PicklistListAction empty state.
        val alertTitle = stringResource(id = R.string.picklist_no_items)
        val alertContentDescription = ""
        io.ktor.util.pipeline.h_2.b(
            alertTitle,
            alertContentDescription,
            painterResource(id = R.drawable.ic_info),
            "",
            null,
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // itemCount includes placeholders. Reading pagingItems[index] returns null for a
            // placeholder and also tells Paging which position is being viewed, which can trigger
            // loading of nearby pages.
            items(count = pagingItems.itemCount) { index ->
                FulfillmentListItem(
                    modifier = Modifier,
                    isRefreshing = pagingItems.loadState.refresh is LoadState.Loading,
                    item = pagingItems[index],
                    onPicklistSelected = onItemClick
                )
            }
        }
    }
}

/**
 * This is the non-paged path. NullValue draws nothing, MessageException shows a sync error,
 * UnitValue shows a spinner, and WrappedValue is expected to carry the rows.
 */
@Composable
fun FulfillmentsListContent(listContent: ValueBase, onItemClick: (Any?) -> Unit) {
    when (listContent) {
        is NullValue -> {}

        is MessageException -> {
            BodyText(
                text = stringResource(id = R.string.picklist_sync_error),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(SpacingLarge)
                    .fillMaxWidth()
            )
        }

        is UnitValue -> {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.padding(SpacingLarge))
            }
        }

        is WrappedValue -> {
            // Generic erasure means only the List itself can be checked at runtime, not its
            // element type, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            val items = listContent.value as List<PicklistActionBase>
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // isRefreshing is fixed to false here, so no card in this list ever shows a
                // RefreshIndicator.
                items(items) { item ->
                    FulfillmentListItem(
                        modifier = Modifier,
                        isRefreshing = false,
                        item = item,
                        onPicklistSelected = onItemClick
                    )
                }
            }
        }
    }
}

@Composable
fun FulfillmentInfoText(modifier: Modifier, text: String) {
    // The background comes before the padding in the chain, so its colour fills the padded area
    // around the title as well.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(
                horizontal = SpacingMedium,
                vertical = SpacingLarge
            )
    ) {
        TitleText(text)
    }
}
