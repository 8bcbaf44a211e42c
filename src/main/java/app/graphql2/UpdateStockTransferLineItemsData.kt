package app.graphql2

import l2.H_2

data class UpdateStockTransferLineItemsData(
    val updateStockTransferLineItems: UpdateStockTransferLineItemsId?,
) : H_2 {
    /**
     * toString labels this Data, not the class name.
     */
    override fun toString(): String = "Data(updateStockTransferLineItems=$updateStockTransferLineItems)"
}
