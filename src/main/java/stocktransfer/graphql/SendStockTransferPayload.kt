/*
 * Sent transfer's number, the only field SendStockTransfer selects.
 */
package stocktransfer.graphql

data class SendStockTransferPayload(
    val transferNumber: String,
) {
    override fun toString() = "SendStockTransfer(transferNumber=$transferNumber)"
}
