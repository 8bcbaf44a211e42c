/*
 * Created stock transfer's id, the only field the mutation selects.
 */
package stocktransfer.graphql

data class CreateStockTransferPayload(
    val id: String,
) {
    override fun toString() = "CreateStockTransfer(id=$id)"
}
