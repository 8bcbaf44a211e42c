package stocktransfer.graphql

import l2.H_2

/**
 * The payload is nullable, so callers must handle a response without one.
 */
data class CreateStockTransferMutationData(
    val createStockTransfer: CreateStockTransferPayload?,
) : H_2 {
    override fun toString() = "Data(createStockTransfer=$createStockTransfer)"
}
