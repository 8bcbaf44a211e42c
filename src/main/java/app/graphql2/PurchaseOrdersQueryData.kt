package app.graphql2

/** The data the PurchaseOrdersQueryData adapter reads. */
data class PurchaseOrdersQueryData(
    val purchaseOrders: PurchaseOrders?,
) : l2.P_2
