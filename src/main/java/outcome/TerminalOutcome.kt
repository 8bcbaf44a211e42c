package outcome

/** The terminal wrapper's payment outcomes under the names the payments processor matches them by. */
typealias EmvCompanion = paymentresult.PaymentSuccess
typealias CancelledOutcome = paymentresult.PaymentCanceled
typealias BarcodeNotFound = paymentresult.PaymentFailure
