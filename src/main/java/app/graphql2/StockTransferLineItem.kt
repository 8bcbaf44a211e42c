/*
 * Holds the fields the stock transfer line item selection asks for; receivedQuantity and costPrice
 * may be null, and toString prints LineItem.
 */
package app.graphql2

import java.math.BigDecimal

data class StockTransferLineItem(
    val id: String,
    val product: StockTransferProduct,
    val quantity: BigDecimal,
    val receivedQuantity: BigDecimal?,
    val costPrice: CostPrice?,
) {
    override fun toString(): String =
        "LineItem(id=$id, product=$product, quantity=$quantity, receivedQuantity=$receivedQuantity, costPrice=$costPrice)"
}
