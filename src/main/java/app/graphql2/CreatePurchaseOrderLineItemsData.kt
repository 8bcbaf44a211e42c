/*
 * Top-level mutation data holding a possibly null createPurchaseOrderLineItems result; toString
 * prints Data(...).
 */
package app.graphql2

import com.apollographql.apollo.api.Mutation

data class CreatePurchaseOrderLineItemsData(
    val createPurchaseOrderLineItems: PurchaseOrderLineItems?,
) : Mutation.Data {
    override fun toString(): String = "Data(createPurchaseOrderLineItems=$createPurchaseOrderLineItems)"
}
