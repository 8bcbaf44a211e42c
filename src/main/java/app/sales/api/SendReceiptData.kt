package app.sales.api

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the SendReceipt mutation, wrapping its single root field.
 */
data class SendReceiptData(
    val sendReceipt: SendReceipt
) : Mutation.Data {
    // Printed under the operation's data type name
    override fun toString(): String = "Data(sendReceipt=$sendReceipt)"
}
