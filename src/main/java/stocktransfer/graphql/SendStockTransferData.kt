package stocktransfer.graphql

import l2.H_2

/**
 * The payload is nullable, so callers must handle a missing sendStockTransfer result.
 */
data class SendStockTransferData(
    val sendStockTransfer: SendStockTransferPayload?,
) : H_2 {
    override fun toString() = "Data(sendStockTransfer=$sendStockTransfer)"
}
