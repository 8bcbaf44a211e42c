/*
 * Successful payment result wrapping the captured-payment response; toString labels it Success.
 */
package payment.result

import com.garbenia.scanner.features.payments.data.CapturePaymentResponse

data class PaymentSuccess(val capturedPayment: CapturePaymentResponse) : PaymentResult {
    override fun toString() = "Success(capturedPayment=$capturedPayment)"
}
