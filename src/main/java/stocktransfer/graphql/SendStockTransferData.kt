/*
 * Response root for SendStockTransfer; its payload may be null when none is returned.
 */
package stocktransfer.graphql

import com.apollographql.apollo.api.Mutation

data class SendStockTransferData(
    val sendStockTransfer: SendStockTransferPayload?,
) : Mutation.Data {
    override fun toString() = "Data(sendStockTransfer=$sendStockTransfer)"
}
