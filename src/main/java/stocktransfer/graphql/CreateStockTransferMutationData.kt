/*
 * Response root for CreateStockTransfer; its payload is nullable, so a missing result reads as
 * null.
 */
package stocktransfer.graphql

import com.apollographql.apollo.api.Mutation

data class CreateStockTransferMutationData(
    val createStockTransfer: CreateStockTransferPayload?,
) : Mutation.Data {
    override fun toString() = "Data(createStockTransfer=$createStockTransfer)"
}
