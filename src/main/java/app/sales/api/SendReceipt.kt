/*
 * Holds a success flag and a nullable Error, matching the mutation's selection.
 */
package app.sales.api

data class SendReceipt(
    val success: Boolean,
    val error: Error?
)
