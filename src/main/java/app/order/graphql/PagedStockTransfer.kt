package app.order.graphql

import app.graphql2.StockTransferLineItem
import com.mitenex.apollogql.type.StockTransferStatus
import com.apollographql.apollo.api.Fragment

/**
 * The StockTransferFragment of a stock transfer query: the transfer with its outlets, dates, number,
 * status and a page of line items (null when the query asked for none).
 */
data class PagedStockTransfer(
    val id: String,
    val destOutlet: DestOutlet,
    val srcOutlet: SrcOutlet,
    val dueAt: Any?,
    val createdAt: Any,
    val updatedAt: Any,
    val transferNumber: String,
    val status: StockTransferStatus,
    val lineItems: List<StockTransferLineItem>?,
) : Fragment.Data
