/*
 * Payment error variant wrapping the exception that caused it.
 */
package payment.result

data class UnexpectedError(val exception: Exception) : PaymentError
