/*
 * Top-level mutation data holding a possibly null updateStockTransferLineItems result; toString
 * prints Data(...).
 */
package app.graphql2

import com.apollographql.apollo.api.Mutation

data class UpdateStockTransferLineItemsData(
    val updateStockTransferLineItems: UpdateStockTransferLineItemsId?,
) : Mutation.Data {
    override fun toString(): String = "Data(updateStockTransferLineItems=$updateStockTransferLineItems)"
}
