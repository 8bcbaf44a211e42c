package app.graphql2

import app.order.graphql.PagedStockTransfer

data class StockTransferData(
    val __typename: String,
    val stockTransferFragment : PagedStockTransfer
) {
    // Printed under the GraphQL field's type name
    override fun toString(): String {
        // Reads as StockTransfer(...), not StockTransferData(...), with property names unchanged.
        return "StockTransfer(__typename=${__typename}, stockTransferFragment=${stockTransferFragment})"
    }
}
