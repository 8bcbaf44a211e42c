package app.graphql2

import l2.H_2

data class CreatePurchaseOrderLineItemsData(
    val createPurchaseOrderLineItems: PurchaseOrderLineItems?,
) : H_2 {
    /**
     * toString labels this Data, not the class name.
     */
    override fun toString(): String = "Data(createPurchaseOrderLineItems=$createPurchaseOrderLineItems)"
}
