package paymentresult

/** How a card payment on the terminal ended. */
sealed interface PaymentResult

/** The payment intent was confirmed. */
data class PaymentSuccess(val paymentIntentId: String) : PaymentResult

/** The payment failed; [message] says why. */
data class PaymentFailure(val message: String) : PaymentResult

/** The customer or the terminal cancelled the payment. */
data object PaymentCanceled : PaymentResult
