package app.graphql2

/** The data the StockTransferPageData adapter reads. */
data class StockTransferPageData(
    val stockTransfer: StockTransferData?,
) : l2.P_2
