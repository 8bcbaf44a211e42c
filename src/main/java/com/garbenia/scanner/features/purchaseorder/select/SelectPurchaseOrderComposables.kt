/*
 * Renders the purchase order picker: an empty-state message, one selectable row per order, and the
 * screen that connects them to SelectPurchaseOrderViewModel. The screen collects uiState for
 * rendering and observes the view model's selectedPurchaseOrder LiveData. Tapping an order does
 * not call onPurchaseOrderSelected directly. Instead it stores a OneShotValue in the view model,
 * and the observing block in the screen takes it on the next composition and forwards its args.
 * The app bar's edit action also writes into the view model's uiState.
 */
package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.common.AppBar
import app.ui.common.AppBarAction
import typography.BodyText
import typography.MetaText
import typography.SubtitleText
import app.ui.theme.AppDimens
import app.ui.components.ListDivider as FullWidthDivider
import app.ui2.LabelText
import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderMode
import kotlinx.coroutines.flow.update

@Composable
fun SelectPurchaseOrderEmptyState(updateOrderMode: UpdateOrderMode?) {
    // Any mode other than PrimaryOption, including a null mode, falls back to the stock-order
    // title and subtitle.
    val title = if (updateOrderMode == UpdateOrderMode.PrimaryOption) stringResource(R.string.update_order_no_stock_transfers_title)
    else stringResource(R.string.update_order_no_stock_order_title)

    val subtitle = if (updateOrderMode == UpdateOrderMode.PrimaryOption) stringResource(R.string.update_order_no_stock_transfers_subtitle)
    else stringResource(R.string.update_order_no_stock_order_subtitle)

    // The Box fills the available space, so the message column is centred on the whole screen area
    // rather than at the top.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(AppDimens.s),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title may wrap to three lines; the subtitle has no limit set here.
            SubtitleText(
                text = title,
                maxLines = 3,
            )
            BodyText(text = subtitle)
        }
    }
}

/**
 * The whole row and its radio button both call onSelected, and the radio only reflects the
 * selected flag passed in, so the caller owns which item is selected. The outlet name takes the
 * remaining width through weight(1f) and may wrap to six lines.
 */
@Composable
fun PurchaseOrderListItem(
    purchaseOrderNumber: String,
    subtitle: String?,
    status: PurchaseOrderStatus,
    outletName: String,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    // clickable comes before padding, so taps on the padded margin also select the row.
    Row(
        modifier = Modifier
            .clickable { onSelected() }
            .padding(AppDimens.s)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.m),
        verticalAlignment = Alignment.CenterVertically
    ) {

        RadioButton(
            selected = selected,
            onClick = onSelected,
        )

        Column {
            BodyText(text = purchaseOrderNumber, bold = false)
            // When subtitle is null, only the order number is shown in the column.
            subtitle?.let {
                MetaText(text = it, modifier = Modifier)
            }
        }

        // order status label
        val orderStatus = if (status == PurchaseOrderStatus.OPEN) stringResource(R.string.purchase_orders_tab_label).uppercase()
        else status.name.uppercase()
        // An OPEN status shows the uppercased purchase_orders_tab_label string. Any other status
        // shows its enum constant name in upper case.
        LabelText(text = orderStatus)

        // outlet label
        BodyText(modifier = Modifier.weight(1f), text = outletName, maxLines = 6, bold = false)
    }

    // The divider is emitted after the Row as a sibling, so it lands in the caller's layout below
    // each item.
    FullWidthDivider()

}

/**
 * viewModel is nullable so a caller can supply an instance; otherwise one is obtained from Hilt.
 */
@Composable
fun SelectPurchaseOrderScreen(
    onPurchaseOrderSelected: (PurchaseOrderArgs) -> Unit,
    onBackPressed: () -> Unit,
    onRedirectToCreatePurchaseOrder: () -> Unit,
    viewModel: SelectPurchaseOrderViewModel?
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<SelectPurchaseOrderViewModel>()
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so state
    // changes made meanwhile show on resume.
    val selectOrderState by viewModel.uiState.collectAsStateWithLifecycle()

    // observeAsState yields null until the LiveData holds a value, so nothing is forwarded before
    // the first tap.
    val selectedPurchaseOrder by viewModel.selectedPurchaseOrder.observeAsState()
    // take() yields the selection or null. A null result does nothing, so the callback fires only
    // for a value that take() returns.
    selectedPurchaseOrder?.let { selectedOrder ->
        when (val selection = selectedOrder.take()) {
            is PurchaseOrderSelection -> onPurchaseOrderSelected(selection.args)
            null -> Unit
        }
    }

    // The edit action is built only when mode is already CreateNewDocument; otherwise takeIf
    // yields null and AppBar receives no action.
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(id = R.string.purchase_order),
                iconAction = AppBarAction(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(id = R.string.edit),
                    onAction = {
                        viewModel.uiState.update { previousState ->
                            previousState.copy(mode = UpdateOrderMode.CreateNewDocument)
                        }
                    },
                ).takeIf { selectOrderState.mode == UpdateOrderMode.CreateNewDocument },
                onBackPressed = onBackPressed
            )
        },
    ) {
        // Selections from the content are routed through the view model's LiveData rather than
        // straight to onPurchaseOrderSelected, so the observing block above is what invokes the
        // navigation callback.
        SelectPurchaseOrderContent(
            state = selectOrderState,
            onPurchaseOrderSelected = { purchaseOrderArgs ->
                viewModel.selectedPurchaseOrder.value = OneShotValue(
                    PurchaseOrderSelection(purchaseOrderArgs)
                )
            },
            onRedirectToCreatePurchaseOrder = onRedirectToCreatePurchaseOrder,
        )
    }
}
