package app.graphql2

/** The data the PurchaseOrderQueryData adapter reads. */
data class PurchaseOrderQueryData(
    val purchaseOrder: PurchaseOrder2?,
) : l2.P_2
