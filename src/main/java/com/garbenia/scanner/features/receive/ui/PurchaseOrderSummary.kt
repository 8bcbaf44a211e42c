/*
 * Derives a purchase order's header once, at construction, from its fragment: the order number, a
 * ConsignmentStatus mapped from the order status, whether it can be acted on, and display strings
 * that fall back to "-" when absent or empty. The ItemListState getters only return these
 * precomputed values.
 */
package com.garbenia.scanner.features.receive.ui

import app.order.graphql.PurchaseOrderFragment
import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.garbenia.scanner.core.shared.util.formatDate
import com.garbenia.scanner.core.shared.util.parseUtcDate
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus

data class PurchaseOrderSummary(
    val purchaseOrderFragment: PurchaseOrderFragment,
) : ItemListState() {
    private val orderNumber: String = purchaseOrderFragment.orderNumber.orEmpty()
    /**
     * The supplier name reported here is the order's outlet name, while the supplier's own name
     * goes to destinationName.
     */
    private val supplierName: String =
        purchaseOrderFragment.outlet.name
    private val status: ConsignmentStatus =
        when (purchaseOrderFragment.status) {
            PurchaseOrderStatus.OPEN -> ConsignmentStatus.OPEN
            PurchaseOrderStatus.SENT -> ConsignmentStatus.SENT
            PurchaseOrderStatus.RECEIVED -> ConsignmentStatus.RECEIVED
            PurchaseOrderStatus.CANCELLED -> ConsignmentStatus.CANCELLED
            PurchaseOrderStatus.DISPATCHED -> ConsignmentStatus.DISPATCHED
            // An unknown status throws while the summary is built, so constructing it from such a
            // fragment fails.
            PurchaseOrderStatus.UNKNOWN__ -> throw IllegalStateException()
        }
    /**
     * Open, sent and dispatched orders are actionable, while received and cancelled ones are not.
     */
    private val isActionable: Boolean =
        when (purchaseOrderFragment.status) {
            PurchaseOrderStatus.OPEN,
            PurchaseOrderStatus.SENT,
            PurchaseOrderStatus.DISPATCHED,
            -> true
            else -> false
        }
    val destinationName: String =
        purchaseOrderFragment.supplier?.name?.takeIf { it.isNotEmpty() } ?: "-"
    val reference: String =
        purchaseOrderFragment.supplierInvoice?.takeIf { it.isNotEmpty() } ?: "-"
    /**
     * The due date is parsed from its string form, and when parsing gives null the label is "-".
     */
    val dateLabel: String =
        parseUtcDate(purchaseOrderFragment.dueAt.toString())?.let { formatDate(it) } ?: "-"
    val notes: String =
        purchaseOrderFragment.notes.takeIf { it.isNotEmpty() } ?: "-"

    override fun getSupplierName(): String = supplierName

    override fun getOrderNumber(): String = orderNumber

    override fun getStatus(): ConsignmentStatus = status

    override fun isActionable(): Boolean = isActionable

    override fun toString(): String = "PurchaseOrder(purchaseOrderFragment=$purchaseOrderFragment)"
}
