/*
 * Holds the fields the purchase order line item selection asks for; received may be null, and
 * toString labels it LineItem.
 */
package app.graphql2

import java.math.BigDecimal

data class ReceivedPurchaseLineItem(
    val id: String,
    val product: ReceivedProduct,
    val quantity: BigDecimal,
    val received: BigDecimal?,
    val supplyPrice: SupplyPrice,
) {
    override fun toString(): String =
        "LineItem(id=$id, product=$product, quantity=$quantity, received=$received, supplyPrice=$supplyPrice)"
}
