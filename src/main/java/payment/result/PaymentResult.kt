package payment.result

/** How the sell flow's card payment ended: captured, cancelled or one of the errors. */
sealed interface PaymentResult

/** The customer or the terminal cancelled the payment. */
data object PaymentCanceled : PaymentResult

/** A payment that failed; the sell flow reports its kind. */
sealed interface PaymentError : PaymentResult

/** A failure of one of the backend steps around the terminal. */
enum class PaymentErrorType : PaymentError {
    FAILED_TO_CAPTURE_PAYMENT,
    FAILED_TO_CREATE_PAYMENT_INTENT,
    MISSING_PAYMENT_TYPE,
}
