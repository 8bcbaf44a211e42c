/*
 * Payment error variant whose only data is a message string.
 */
package payment.result

data class StripeTerminalError(val message: String) : PaymentError
