/*
 * Holds the purchaseOrderSend mutation's result: the returned object's __typename and its fields
 * as a PurchaseOrderFragment.
 */
package app.graphql2

import app.order.graphql.PurchaseOrderFragment

data class PurchaseOrderSendData(
    val __typename: String,
    val purchaseOrderFragment : PurchaseOrderFragment
) {
    // Printed under the GraphQL field's type name
    override fun toString(): String {
        return "PurchaseOrderSend(__typename=${__typename}, purchaseOrderFragment=${purchaseOrderFragment})"
    }
}
