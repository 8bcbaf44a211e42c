/*
 * Adapts a paged stock transfer to the ReceiveOrder shape by mapping each transfer line to a
 * LocalCountLineItem and building a StockTransferSummary, and setItems swaps the held line list.
 */
package com.garbenia.scanner.features.receive.ui

import app.order.graphql.PagedStockTransfer
import common.toReceiveItemFromLine

data class StockTransferReceiving(
    val stockTransferFragment: PagedStockTransfer,
) : ReceiveOrder() {
    private var lineItems: MutableList<LocalCountLineItem> = stockTransferFragment.lineItems?.map { lineItem -> lineItem.toReceiveItemFromLine() }?.toMutableList() ?: mutableListOf()
    private val summary: StockTransferSummary = StockTransferSummary(stockTransferFragment)
    val supplierName: String = stockTransferFragment.srcOutlet.name

    override fun getItems(): MutableList<LocalCountLineItem> = lineItems

    /**
     * The source outlet name serves as this order's id.
     */
    override fun getId(): String = supplierName

    override fun getSummary(): ItemListState = summary

    override fun setItems(items: MutableList<LocalCountLineItem>) {
        lineItems = items
    }

    override fun toString(): String = "StockTransfer(stockTransferFragment=$stockTransferFragment)"
}
