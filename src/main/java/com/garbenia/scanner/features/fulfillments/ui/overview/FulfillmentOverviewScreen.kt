/*
 * Builds the Compose UI for a fulfillment overview. The screen entry loads the fulfillment once,
 * reacts to one-shot view-model events and lays out a Scaffold with top bar, bottom bar and
 * content. Over that it draws a dialog picked from the current ScanEvent. That ScanEvent? lives in
 * remembered state owned by the screen; ShowDialog maps each event to a dialog or side effect, and
 * dismissing tells the view model first and then resets the state to null. The smaller composables
 * draw summary pieces: picklist state and delivery method, sale customer and status, assigned
 * user, sales channel, the product count header and one row per line item. The header and the rows
 * change layout on whether the picklist is NEW, and show received/expected quantities only once it
 * has left that state.
 */
@file:JvmName("FulfillmentOverviewComposablesKt")

package com.garbenia.scanner.features.fulfillments.ui.overview

import app.analytics.AnalyticsLogger
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import avatar.Avatar
import avatar.UserItem
import app.ui.button.ButtonTypes
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.garbenia.scanner.R
import com.mitenex.apollogql.type.PicklistState
import com.mitenex.apollogql.type.SaleStatus
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.core.shared.util.parseDate
import com.garbenia.scanner.core.shared.util.toDisplayDate
import com.garbenia.scanner.core.shared.util.toRelativeDisplayTimeAgo
import com.garbenia.scanner.features.fulfillments.ui.scan.PickingPrompt
import com.garbenia.scanner.features.fulfillments.ui.scan.ReassignedToAnotherUser
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanCancel
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanInput
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanOutcome
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import buttons.ActionButton as AppButton
import components.AppDialog
import dialogs.InfoDialog
import components.StatusLabel
import divider.SectionDivider
import icon.AppIcon
import icons.AppIcons
import listitem.ProductListItem
import picklist.Fulfillment
import picklist.Pickup
import picklist.Shipping
import app.graphql.adapters.Sale
import theme.Dimens
import typography.BodyText
import typography.MetaText
import typography.SubtitleText

/**
 * Dialog with a title, a message and custom content below the message.
 */
@Composable
fun ShowMessageDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    content: @Composable () -> Unit,
) {
    // AppDialog gets the title and dismiss callback, and the trailing lambda becomes its body.
    AppDialog(
        title = title,
        onDismiss = onDismiss,
    ) {
        // The message is drawn before the caller's content, so buttons passed in through content
        // appear below the text.
        BodyText(message)
        content()
    }
}

/**
 * Screen content for the Fulfillment Overview.
 */
@Composable
fun FulfillmentOverviewScreen(
    viewModel: FulfillmentOverviewViewModel,
    state: FulfillmentOverviewScreenActions,
    showBackButton: Boolean,
    onBackPressed: () -> Unit,
    onContinuePicking: () -> Unit,
    onFinish: () -> Unit,
    onCompleteFulfillment: () -> Unit,
    returnToOverviewScreen: () -> Unit,
) {
    // Dialog currently shown on top of the screen
    val scanEvent = remember { mutableStateOf<ScanEvent?>(null) }

    // LaunchedEffect keyed on Unit runs loadFulfillment once when the screen enters composition,
    // not on each recomposition; leaving composition and coming back starts a new load.
    LaunchedEffect(Unit) { viewModel.loadFulfillment() }

    // Observe scan events
    val event = viewModel.events.observeAsState().value
    // getContentIfNotHandled is only called when the observed event is non-null, and only a
    // ContinuePickingEvent result triggers onContinuePicking; any other content, or no event yet,
    // leaves the screen where it is. The call happens in the composition body, so it runs again on
    // each recomposition that reaches it.
    if (event != null && event.getContentIfNotHandled() is ContinuePickingEvent) {
        onContinuePicking()
    }

    // The bottom bar gets the screen state, the back-button flag, the completion and finish
    // callbacks and the view model. The content gets the shared scanEvent holder and the Scaffold
    // padding, so it can set the dialog event and keep clear of both bars.
    Scaffold(
        topBar = { OverviewTopBar(onBackPressed) },
        bottomBar = {
            OverviewBottomBar(state, showBackButton, onCompleteFulfillment, viewModel, onFinish, onContinuePicking)
        },
    ) { padding ->
        OverviewContent(state, scanEvent, padding)
    }

    // ShowDialog comes after the Scaffold so its dialog draws over it. On dismiss the view model
    // is told first, and the local event is then cleared so the dialog leaves on the next
    // recomposition. On confirm, continuePicking runs before navigation, so the view model is
    // updated before the screen moves on.
    ShowDialog(
        scanEvent = scanEvent.value,
        onDismiss = {
            viewModel.onDialogDismissed()
            scanEvent.value = null
        },
        onCancel = { viewModel.cancelPicking() },
        onConfirm = {
            viewModel.continuePicking()
            onContinuePicking()
        },
        onSecondary = { viewModel.finishPicking() },
        exitFlowHandler = onFinish,
        returnToOverview = returnToOverviewScreen,
        analytics = viewModel.analytics,
    )
}

/**
 * The fulfilment overview destination (its navigation entry hands the view model, its state, the
 * review flag and the five navigation actions in this order).
 */
@Composable
fun FulfillmentOverview(
    viewModel: FulfillmentOverviewViewModel,
    state: OverviewNoOpEntry,
    isReview: Boolean,
    onBackPressed: () -> Unit,
    onContinuePicking: () -> Unit,
    onFinish: () -> Unit,
    onCompleteFulfillment: () -> Unit,
    returnToOverviewScreen: () -> Unit,
) = FulfillmentOverviewScreen(
    viewModel, state, isReview, onBackPressed, onContinuePicking, onFinish, onCompleteFulfillment, returnToOverviewScreen,
)

// --- Components ---

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
) {
    // The Box paints the theme background behind the button, so the padding around it has the same
    // colour as the screen.
    Box(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
    ) {
        // Padding comes before fillMaxWidth, so the button fills whatever width is left once
        // ContentPadding is taken from each side.
        AppButton(
            modifier =
                Modifier
                    .padding(Dimens.ContentPadding)
                    .fillMaxWidth(),
            type = ButtonTypes.Primary,
            text = text,
            onClick = onClick,
        )
    }
}

// --- Reusable Composable Functions ---

@Composable
fun PicklistSummary(model: Fulfillment) {
    // This when has no else branch, so it must list every PicklistState value. UNKNOWN__ is the
    // Apollo fallback for enum values this client does not know, and adding a new constant stops
    // this from compiling until a branch is added.
    val stateMessage =
        when (model.state) {
            PicklistState.NEW -> stringResource(R.string.fulfillment_picklist_state_new)
            PicklistState.IN_PROGRESS -> stringResource(R.string.fulfillment_picklist_state_in_progress)
            PicklistState.COMPLETE -> stringResource(R.string.fulfillment_picklist_state_complete)
            PicklistState.UNKNOWN__ -> stringResource(R.string.fulfillment_unknown)
        }
    // deliveryMethod is compared against the Pickup and Shipping objects; any other value falls
    // through to the generic unknown text.
    val deliveryMessage =
        when (model.deliveryMethod) {
            Pickup -> stringResource(R.string.fulfillment_delivery_pickup)
            Shipping -> stringResource(R.string.fulfillment_delivery_shipping)
            else -> stringResource(R.string.fulfillment_unknown)
        }
    StatusLabel(stateMessage)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            MetaText(stringResource(R.string.fulfillment_request_date))
            // A missing request date shows an empty body line, so the label and the two-column
            // layout stay the same.
            BodyText(model.requestDate?.toDisplayDate() ?: "")
        }
        // SpaceBetween pushes the two columns to opposite edges, and this end padding keeps the
        // delivery column away from the right edge.
        Column(
            modifier = Modifier.padding(end = Dimens.EndPadding),
        ) {
            MetaText(stringResource(R.string.fulfillment_delivery_method))
            BodyText(deliveryMessage)
        }
    }
}

/**
 * Shows only the customer heading when the sale has no customer. The name joins whichever of first
 * and last name are non-null with a space: first "Ana" with last null gives "Ana", and both null
 * give an empty string, which is still passed to Avatar.
 */
@Composable
fun SaleSummary(sale: Sale) {
    Column {
        MetaText(stringResource(R.string.fulfillment_customer_title))
        Spacer(Modifier.height(Dimens.TitleSpacing))

        // Customer name with avatar and contact details
        sale.customer?.let { customer ->
            val customerName = listOfNotNull(customer.firstName, customer.lastName).joinToString(" ")
            // The text column takes weight 1f, so it gets all the width the avatar leaves.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Avatar(customerName)
                Column(
                    modifier =
                        Modifier
                            .padding(start = Dimens.ContentPadding)
                            .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    BodyText(customerName)
                    Spacer(Modifier.height(Dimens.TitleSpacing))
                    SubtitleText(
                        listOfNotNull(customer.code, customer.contact.email).joinToString(" | "),
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

/**
 * Reduces the many sale statuses to one open or closed label, and any status not listed, including
 * unknown server values, shows the generic unknown text.
 */
@Composable
fun SaleStatusRow(sale: Sale) {
    MetaText(stringResource(R.string.fulfillment_sale_status))
    SectionDivider()

    val statusText =
        when (sale.status) {
            // Every status that still waits for payment, dispatch or pickup counts as open.
            SaleStatus.OPEN,
            SaleStatus.SAVED,
            SaleStatus.PARKED,
            SaleStatus.ONACCOUNT,
            SaleStatus.LAYBY,
            SaleStatus.AWAITING_DISPATCH,
            SaleStatus.AWAITING_PICKUP,
            -> stringResource(R.string.fulfillment_sale_status_open)
            // Finished statuses, and VOIDED too, all show the closed label.
            SaleStatus.CLOSED,
            SaleStatus.ONACCOUNT_CLOSED,
            SaleStatus.LAYBY_CLOSED,
            SaleStatus.DISPATCHED_CLOSED,
            SaleStatus.PICKED_UP_CLOSED,
            SaleStatus.VOIDED,
            -> stringResource(R.string.fulfillment_sale_status_closed)
            else -> stringResource(R.string.fulfillment_unknown)
        }
    StatusLabel(statusText)

    // Invoice number and sale date
    Column {
        MetaText(stringResource(R.string.fulfillment_invoice))
        BodyText(sale.invoiceNumber)
        // createdAt is turned into a string and parsed again. When parseDate returns null the date
        // line is left out and only the invoice number shows.
        val date = parseDate(sale.createdAt.toString())
        if (date != null) {
            BodyText(date.toDisplayDate())
        }
    }
}

/**
 * With no assigned user the Column stays empty. A null displayName falls back to username, so
 * UserItem then gets the username in both places, and a null assignedAt passes a null relative
 * time.
 */
@Composable
fun ShippingInfoSection(model: Fulfillment) {
    Column {
        val user = model.assignedUser
        if (user != null) {
            MetaText(stringResource(R.string.fulfillment_assigned_to))
            val username = user.username
            val displayName = user.displayName ?: username
            UserItem(
                displayName,
                username,
                model.assignedAt?.toRelativeDisplayTimeAgo(),
                Modifier.padding(vertical = Dimens.ContentPadding),
            )
        }
    }
}

/**
 * channelType must match one of four names exactly, case included; any other value gives null and
 * no image is drawn, so the name and outlet column starts at the left edge of the row.
 */
@Composable
fun OverviewPlaceholderContent(
    channelName: String,
    channelType: String,
    outletName: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.ContentPadding),
    ) {
        MetaText(stringResource(R.string.fulfillment_channel))
        val channelIcon =
            when (channelType) {
                "WooCommerce" -> 2131231022
                "Shopify" -> 2131231021
                "Ecwid" -> 2131231019
                "BigCommerce" -> 2131231020
                else -> null
            }
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.ContentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            channelIcon?.let {
                // The same resource value is both the request data and the placeholder, so the
                // icon shows at once while Coil loads the request.
                val request =
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(it)
                        .placeholder(it)
                        .scale(Scale.FILL)
                        .build()
                // A fixed 44dp size keeps each channel icon the same size, and a null
                // contentDescription marks the image as decorative for accessibility services.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.ContentPadding),
            ) {
                BodyText(channelName)
                SubtitleText(outletName)
            }
        }
    }
}

/**
 * Draws the product-count header between two dividers; itemCount fills the plural-free count
 * string as its only argument.
 */
@Composable
fun PicklistStateNotice(
    state: PicklistState,
    itemCount: Int,
) {
    Column(
        modifier = Modifier.padding(bottom = Dimens.ContentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.ContentPadding),
    ) {
        SectionDivider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MetaText(stringResource(R.string.core_navigation_products))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MetaText(
                    stringResource(R.string.fulfillment_item_count, itemCount),
                    modifier = Modifier.padding(horizontal = Dimens.ContentPadding),
                )
                // Keeps the column aligned with the item rows' indicators
                if (state != PicklistState.NEW) {
                    // Tinting the dot with the background colour hides it while it keeps the same
                    // size as the visible dots.
                    AppIcon(
                        AppIcons.Dot,
                        Modifier.height(10.dp),
                        tint = MaterialTheme.colorScheme.background,
                    )
                } else {
                    // NEW rows show no dot, so a fixed ContentPadding-wide spacer takes its place.
                    Spacer(Modifier.width(Dimens.ContentPadding))
                }
            }
        }
        SectionDivider()
    }
}

/**
 * Draws one line item. The name falls back to the SKU when there is no product name, and the
 * trailing column depends on the picklist state.
 */
@Composable
fun ReceiveItemRow(
    state: PicklistState,
    item: LocalCountLineItem,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(bottom = Dimens.ContentPadding),
    ) {
        val name = item.productName ?: item.sku
        val details = item.displayDetails()
        ProductListItem(
            Modifier
                .weight(1f)
                .padding(horizontal = Dimens.HorizontalPadding),
            name,
            details,
            leadingContent = { ProductThumbnail(item) },
        )
        // The expected quantity is the total shown on the right in every state.
        val totalQuantity = item.expectedQuantity

        // After picking has started the row shows received over expected, each passed through
        // formatQuantity: 2 received of 5 reads "2/5" before formatting. The primary-coloured dot
        // stays as long as isComplete is false.
        if (state != PicklistState.NEW) {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.HorizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyText(
                    formatQuantity(item.quantityReceived) + "/" + formatQuantity(totalQuantity),
                    modifier = Modifier.padding(horizontal = Dimens.ContentPadding),
                )
                if (!item.isComplete()) {
                    AppIcon(
                        AppIcons.Dot,
                        Modifier.height(10.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        } else {
            // In NEW state only the expected quantity shows, through plain toString instead of
            // formatQuantity.
            BodyText(
                totalQuantity.toString(),
                modifier = Modifier.padding(end = Dimens.HorizontalPadding),
            )
        }
    }
}

/**
 * Maps the current ScanEvent to at most one dialog or side effect, and null shows nothing.
 * Constants match by equality, while ScanInput and ReassignedToAnotherUser match any instance
 * through is. Callbacks default to no-ops, and a null onTertiary falls back to onDismiss.
 */
@Composable
fun ShowDialog(
    scanEvent: ScanEvent?,
    onDismiss: () -> Unit,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onTertiary: (() -> Unit)? = null,
    exitFlowHandler: () -> Unit,
    returnToOverview: () -> Unit = {},
    showBackButton: Boolean = false,
    analytics: AnalyticsLogger,
) {
    when (scanEvent) {
        // This is called from an effect keyed on Unit, so it runs once each time scanEvent becomes
        // EXIT_FLOW, not on every recomposition while it stays EXIT_FLOW.
        ScanOutcome.EXIT_FLOW -> {
            LaunchedEffect(Unit) { exitFlowHandler() }
        }

        // The confirm prompt passes onConfirm then onDismiss to DialogButtons; the parameter order
        // of DialogButtons decides which button gets each one.
        PickingPrompt.CONFIRM -> {
            ShowMessageDialog(
                onDismiss,
                stringResource(R.string.fulfillment_continue_picking_title),
                stringResource(R.string.fulfillment_cancel_picking_title),
            ) {
                DialogButtons(onConfirm, onDismiss)
            }
        }

        // Here the arguments go in the other order, onDismiss first and onCancel second.
        PickingPrompt.CANCEL -> {
            ShowMessageDialog(
                onDismiss,
                stringResource(R.string.fulfillment_cancel_picking_title),
                stringResource(R.string.fulfillment_cancel_picking_message),
            ) {
                DialogButtons(onDismiss, onCancel)
            }
        }

        ScanCancel.instance -> {
            // showBackButton only changes the primary button text. FulfillmentOverviewScreen does
            // not pass it, so the default false applies there and the second dialog is the one
            // shown.
            if (showBackButton) {
                InfoDialog(
                    title = stringResource(R.string.error_went_wrong_title),
                    message = stringResource(R.string.error_nothing_found_message),
                    primaryButtonText = stringResource(R.string.core_sync_failed_action),
                    onPrimaryClick = onDismiss,
                    onSecondaryClick = onDismiss,
                    icon = painterResource(R.drawable.icon_warning_triangle),
                )
            } else {
                // The secondary action uses onTertiary when a caller gives one; the overview
                // screen gives none, so both buttons dismiss.
                InfoDialog(
                    title = stringResource(R.string.error_went_wrong_title),
                    message = stringResource(R.string.error_nothing_found_message),
                    primaryButtonText = stringResource(R.string.update_order_ok),
                    onPrimaryClick = onDismiss,
                    onSecondaryClick = onTertiary ?: onDismiss,
                    icon = painterResource(R.drawable.icon_warning_triangle),
                )
            }
        }

        is ScanInput -> {
            // Any ScanInput asks whether to finish picking; in the overview screen onSecondary
            // calls finishPicking on the view model.
            ShowMessageDialog(
                onDismiss,
                stringResource(R.string.fulfillment_finish_picking_title),
                stringResource(R.string.fulfillment_finish_picking_message),
            ) {
                DialogButtons(onDismiss, onSecondary)
            }
        }

        // Both buttons only dismiss, which clears the event and notifies the view model.
        ScanOutcome.PRODUCT_NOT_FOUND -> {
            InfoDialog(
                title = stringResource(R.string.fulfillment_product_not_found_title),
                message = stringResource(R.string.fulfillment_product_not_found_message),
                primaryButtonText = stringResource(R.string.update_order_ok),
                onPrimaryClick = onDismiss,
                onSecondaryClick = onDismiss,
                icon = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        // Same dismiss-only handling as product-not-found, with invalid-scan text.
        ScanOutcome.INVALID_SCAN -> {
            InfoDialog(
                title = stringResource(R.string.fulfillment_invalid_scan_title),
                message = stringResource(R.string.fulfillment_invalid_scan_message),
                primaryButtonText = stringResource(R.string.update_order_ok),
                onPrimaryClick = onDismiss,
                onSecondaryClick = onDismiss,
                icon = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        is ReassignedToAnotherUser -> {
            // The analytics call is keyed on Unit, so it logs once each time this branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) { analytics.trackReassignedToAnotherUser() }
            val title = stringResource(R.string.fulfillment_reassigned_title)
            val message =
                if (!scanEvent.email.isNullOrEmpty()) {
                    stringResource(R.string.fulfillment_reassigned_message_with_email, scanEvent.userName, scanEvent.email)
                } else {
                    stringResource(R.string.fulfillment_reassigned_message, scanEvent.userName)
                }
            // Both buttons call returnToOverview instead of onDismiss, so these buttons neither
            // clear the local event nor call onDialogDismissed.
            InfoDialog(
                title = title,
                message = message,
                primaryButtonText = stringResource(R.string.count_due_date_confirm),
                onPrimaryClick = returnToOverview,
                onSecondaryClick = returnToOverview,
                icon = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        // A status mismatch reuses the general save-error title and connection message, and both
        // buttons dismiss.
        ScanOutcome.STATUS_MISMATCH -> {
            InfoDialog(
                title = stringResource(R.string.error_save_title),
                message = stringResource(R.string.error_connection_message),
                primaryButtonText = stringResource(R.string.count_due_date_confirm),
                onPrimaryClick = onDismiss,
                onSecondaryClick = onDismiss,
                icon = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        // The retry-labelled button runs onDismiss, the same as the secondary action.
        ScanOutcome.CONNECTION_ERROR -> {
            InfoDialog(
                title = stringResource(R.string.fulfillment_connection_error_title),
                message = stringResource(R.string.fulfillment_connection_error_message),
                primaryButtonText = stringResource(R.string.fulfillment_connection_retry),
                onPrimaryClick = onDismiss,
                onSecondaryClick = onDismiss,
                icon = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        // Unexpected errors get a plain acknowledgement dialog that only dismisses.
        ScanOutcome.UNEXPECTED_ERROR -> {
            InfoDialog(
                title = stringResource(R.string.fulfillment_unexpected_error_title),
                message = stringResource(R.string.fulfillment_unexpected_error_message),
                primaryButtonText = stringResource(R.string.update_order_ok),
                onPrimaryClick = onDismiss,
                onSecondaryClick = onDismiss,
                icon = painterResource(R.drawable.icon_warning_triangle),
            )
        }

        // No event means no dialog, so nothing is drawn over the screen.
        null -> {}
    }
}
