/*
 * Carries only the id the update mutation selects; toString prints
 * UpdateStockTransferLineItems(id=...).
 */
package app.graphql2

data class UpdateStockTransferLineItemsId(
    val id: String,
) {
    override fun toString(): String = "UpdateStockTransferLineItems(id=$id)"
}
