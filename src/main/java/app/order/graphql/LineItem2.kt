/*
 * Holds one order line with its product and ordered quantity; received quantity and cost price may
 * be null.
 */
package app.order.graphql

import java.math.BigDecimal

data class LineItem2(
    val id: String,
    val product: Product2,
    val quantity: BigDecimal,
    val receivedQuantity: BigDecimal?,
    val costPrice: CostPrice?,
) {
    override fun toString(): String =
        "LineItem(id=$id, product=$product, quantity=$quantity, receivedQuantity=$receivedQuantity, costPrice=$costPrice)"
}
