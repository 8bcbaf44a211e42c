/*
 * Derives a stock transfer's header once, at construction, mapping its status into
 * ConsignmentStatus and exposing the transfer number, the source outlet as supplier, and display
 * strings for the due date and destination outlet.
 */
package com.garbenia.scanner.features.receive.ui

import app.order.graphql.PagedStockTransfer
import com.mitenex.apollogql.type.StockTransferStatus
import com.garbenia.scanner.core.shared.util.formatDate
import com.garbenia.scanner.core.shared.util.parseUtcDate
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus

data class StockTransferSummary(
    val stockTransferFragment: PagedStockTransfer,
) : ItemListState() {
    private val orderNumber: String = stockTransferFragment.transferNumber
    private val status: ConsignmentStatus =
        when (stockTransferFragment.status) {
            StockTransferStatus.OPEN -> ConsignmentStatus.OPEN
            StockTransferStatus.SENT -> ConsignmentStatus.SENT
            StockTransferStatus.RECEIVED -> ConsignmentStatus.RECEIVED
            StockTransferStatus.CANCELLED -> ConsignmentStatus.CANCELLED
            // An unknown status throws during construction, so no summary is built for it.
            StockTransferStatus.UNKNOWN__ -> throw IllegalStateException()
        }
    private val supplierName: String = stockTransferFragment.srcOutlet.name
    /**
     * Only a sent transfer is actionable, so open transfers are not, unlike open purchase orders.
     */
    private val isActionable: Boolean = stockTransferFragment?.status == StockTransferStatus.SENT
    /**
     * destinationName holds the formatted due date, or "-" when the date does not parse.
     */
    val destinationName: String =
        parseUtcDate(stockTransferFragment.dueAt.toString())?.let { formatDate(it) } ?: "-"
    /**
     * A transfer has no supplier reference; its destination outlet stands there, with no "-"
     * fallback.
     */
    val reference: String = stockTransferFragment.destOutlet.name

    override fun getSupplierName(): String = supplierName

    override fun getOrderNumber(): String = orderNumber

    override fun getStatus(): ConsignmentStatus = status

    override fun isActionable(): Boolean = isActionable

    override fun toString(): String = "StockTransfer(stockTransferFragment=$stockTransferFragment)"
}
