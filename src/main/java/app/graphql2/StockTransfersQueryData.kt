package app.graphql2

/** The data the StockTransfersQueryData adapter reads. */
data class StockTransfersQueryData(
    val stockTransfers: StockTransfers?,
) : l2.P_2
