package app.graphql2

/** The data the PurchaseOrderSendMutationData adapter reads. */
data class PurchaseOrderSendMutationData(
    val purchaseOrderSend: PurchaseOrderSendData?,
) : l2.P_2
