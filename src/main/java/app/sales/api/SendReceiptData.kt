package app.sales.api

import l2.H_2

/**
 * Response data of the SendReceipt mutation, wrapping its single root field.
 */
data class SendReceiptData(
    val sendReceipt: SendReceipt
) : H_2 {
    // Printed under the operation's data type name
    override fun toString(): String = "Data(sendReceipt=$sendReceipt)"
}
