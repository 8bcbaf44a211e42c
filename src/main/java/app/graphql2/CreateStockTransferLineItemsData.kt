package app.graphql2

/** The data the CreateStockTransferLineItemsData adapter reads. */
data class CreateStockTransferLineItemsData(
    val createStockTransferLineItems: StockTransferLineItems?,
) : l2.P_2
