package app.graphql2

/** The data the PurchaseOrderLineItems adapter reads. */
data class PurchaseOrderLineItems(
    val lineItems: List<ReceivedPurchaseLineItem>?,
)
