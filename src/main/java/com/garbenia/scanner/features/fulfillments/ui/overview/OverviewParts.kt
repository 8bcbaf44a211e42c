package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.fulfillment.Fulfillment
import app.graphql.adapters.Sale
import app.graphql.adapters.User
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.parseDate
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.mitenex.apollogql.type.FulfilmentType
import com.mitenex.apollogql.type.PicklistState
import java.math.BigDecimal
import java.util.Date
import org.slf4j.helpers.c_2
import picklist.Pickup
import picklist.Shipping
import theme.Dimens

/** What the overview screen is handed: the view model's overview state. */
typealias FulfillmentOverviewScreenActions = OverviewNoOpEntry

/** The event after which the screen goes on to picking: the picklist is assigned to the user. */
typealias ContinuePickingEvent = PicklistAssigned

/** How the picklist reaches the customer: picked up in store, else shipped. */
val Fulfillment.deliveryMethod: Any
    get() = if (c_2.a0(type) == FulfilmentType.PICK_UP) Pickup else Shipping

/** When the order was placed: the sale's date. */
val Fulfillment.requestDate: Date?
    get() = sale?.saleDate?.let { parseDate(it.toString()) }

/** The user the picklist is assigned to. */
val Fulfillment.assignedUser: User?
    get() = assignee

/** When it was assigned; the picklist carries no such time. */
val Fulfillment.assignedAt: Date?
    get() = null

/** The sale's date as the overview names it. */
val Sale.createdAt: Any
    get() = saleDate

val LocalCountLineItem.sku: String get() = productSku
val LocalCountLineItem.expectedQuantity: BigDecimal get() = expectedCount
val LocalCountLineItem.quantityReceived: BigDecimal get() = totalReceived

/** The line's variant and SKU, as the row's second line. */
fun LocalCountLineItem.displayDetails(): String = listOfNotNull(variantName, productSku).joinToString(" · ")

/** True once as many were picked as were ordered. */
fun LocalCountLineItem.isComplete(): Boolean = totalReceived >= expectedCount

/** Logs that the picklist turned out to be assigned to someone else. */
fun AnalyticsLogger.trackReassignedToAnotherUser() = logEvent("picklist_reassigned_to_another_user")

@Composable
internal fun OverviewTopBar(onBackPressed: () -> Unit) =
    topbar.CommonTopAppBar(title = stringResource(R.string.overview_title), onBack = onBackPressed)

/**
 * The overview's actions: a picked picklist is fulfilled; one assigned to the user goes on to the
 * scan; any other is first assigned to the user (the screen opens the scan once it is). In review,
 * Done leaves the flow.
 */
@Composable
internal fun OverviewBottomBar(
    state: OverviewNoOpEntry,
    showBackButton: Boolean,
    onCompleteFulfillment: () -> Unit,
    viewModel: FulfillmentOverviewViewModel,
    onFinish: () -> Unit,
    onContinuePicking: () -> Unit,
) {
    if (state !is LoadedState) return
    Column {
        when {
            state.model.state == PicklistState.COMPLETE ->
                ActionButton(stringResource(R.string.overview_fulfil), onCompleteFulfillment)
            state.assignmentStatus is OverviewEmptyItem ->
                ActionButton(stringResource(R.string.overview_continue_picking), onContinuePicking)
            else ->
                ActionButton(stringResource(R.string.overview_start_picking), ViewModelAction(viewModel, 0))
        }
        if (showBackButton) {
            OutlinedButton(onClick = onFinish, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.ContentPadding)) {
                Text(stringResource(R.string.overview_done))
            }
        }
    }
}

/**
 * The overview's body: a spinner while it loads; once loaded, the picklist, its sale, whom it is
 * assigned to and its lines. An error, or an event of the loaded state, goes to the dialog.
 */
@Composable
internal fun OverviewContent(state: OverviewNoOpEntry, scanEvent: MutableState<ScanEvent?>, padding: PaddingValues) {
    val event = when (state) {
        is ErrorState -> state.error
        is LoadedState -> state.error
        else -> null
    }
    LaunchedEffect(event) { if (event != null) scanEvent.value = event }
    when (state) {
        is LoadedState -> {
            val model = state.model
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(Dimens.ContentPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.ContentPadding),
            ) {
                item { PicklistSummary(model) }
                model.sale?.let { sale ->
                    item { SaleStatusRow(sale) }
                    item { SaleSummary(sale) }
                }
                item { ShippingInfoSection(model) }
                item { PicklistStateNotice(model.state, model.lineItems.size) }
                items(model.lineItems) { line -> ReceiveItemRow(model.state, line) }
            }
        }
        is ErrorState -> Unit
        else -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** A dialog's two buttons: dismiss on the left, the action on the right. */
@Composable
internal fun DialogButtons(onDismiss: () -> Unit, onAction: () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.draft_form_cancel)) }
            TextButton(onClick = onAction) { Text(stringResource(R.string.ok)) }
        }
    }
}

/** The line's product picture, or the placeholder while it has none. */
@Composable
internal fun ProductThumbnail(item: LocalCountLineItem) {
    coil.compose.AsyncImage(
        model = item.getDisplayImageUrl(),
        contentDescription = null,
        placeholder = painterResource(R.drawable.ic_product_placeholder),
        error = painterResource(R.drawable.ic_product_placeholder),
        modifier = Modifier.size(40.dp),
    )
}
