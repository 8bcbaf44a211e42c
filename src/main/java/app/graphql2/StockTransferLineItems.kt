package app.graphql2

/** The data the StockTransferLineItems adapter reads. */
data class StockTransferLineItems(
    val lineItems: List<StockTransferLineItem>?,
)
