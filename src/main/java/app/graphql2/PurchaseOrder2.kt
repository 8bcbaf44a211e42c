/*
 * Pairs a __typename with a PurchaseOrderFragment; toString labels it PurchaseOrder, not
 * PurchaseOrder2.
 */
package app.graphql2

import app.order.graphql.PurchaseOrderFragment

data class PurchaseOrder2(
    val __typename: String,
    val purchaseOrderFragment: PurchaseOrderFragment,
) {
    override fun toString(): String =
        "PurchaseOrder(__typename=$__typename, purchaseOrderFragment=$purchaseOrderFragment)"
}
