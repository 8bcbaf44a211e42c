/*
 * Draws one purchase order row of a paged lazy list, followed by a divider. It builds the status,
 * title and invoice labels from string resources, and forwards a click only when editing is
 * allowed.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.garbenia.scanner.R
import components.ClickableTitleRow
import app.order.graphql.PurchaseOrderListFragment
import com.mitenex.apollogql.type.PurchaseOrderStatus as PurchaseOrderOrderStatus
import app.ui.theme.AppDimens
import app.ui.components.ListDivider as FullWidthDivider

@Composable
fun LazyItemScope.ReceiveListItemRenderer(
    index: Int,
    lazyItems: LazyPagingItems<PurchaseOrderListFragment>,
    editable: Boolean,
    onClick: (PurchaseOrderListFragment, Boolean) -> Unit,
    showOutlet: MutableState<Boolean>,
) {
    // When the item at this index is null, the function returns before drawing anything, so
    // neither the row nor the divider appears.
    val item = lazyItems[index] ?: return
    val supplier = item.supplier?.name
    val orderNumber = item.orderNumber.orEmpty()
    val statusText = when (item.status) {
        PurchaseOrderOrderStatus.OPEN -> stringResource(R.string.label_status_open).uppercase()
        PurchaseOrderOrderStatus.SENT -> stringResource(R.string.label_status_sent).uppercase()
        PurchaseOrderOrderStatus.DISPATCHED -> stringResource(R.string.label_status_in_transit).uppercase()
        PurchaseOrderOrderStatus.RECEIVED -> stringResource(R.string.label_status_received).uppercase()
        PurchaseOrderOrderStatus.CANCELLED -> stringResource(R.string.label_status_cancelled).uppercase()
        else -> stringResource(R.string.label_status_partial).uppercase()
    }
    val outlet = item.outlet.name
    // A null or empty supplier name gives a title that names only the outlet.
    val orderName = if (supplier.isNullOrEmpty()) {
        stringResource(R.string.supplier_outlet, outlet)
    } else {
        stringResource(R.string.purchase_order_name, supplier, outlet)
    }
    // A null or empty invoice shows the no-invoice label. For example, "INV-9" shows the invoice
    // label, a colon, then INV-9.
    val inv = item.supplierInvoice.orEmpty().takeIf { it.isNotEmpty() }?.let {
        "${stringResource(R.string.label_invoice)}: $it"
    } ?: stringResource(R.string.label_no_invoice)

    // showOutlet is not a remember key, so the lambda reads its current value at click time.
    val action = remember(editable, onClick, item) {
        {
            if (editable) {
                onClick(item, showOutlet.value)
            }
        }
    }

    ClickableTitleRow(orderNumber, statusText, orderName, inv, action)
    FullWidthDivider(Modifier.padding(vertical = AppDimens.dividerPadding))
}
