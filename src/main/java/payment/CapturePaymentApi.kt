package payment

import Ja.a_2
import Ja.p_2
import Ja.s_2
import com.garbenia.scanner.features.payments.data.CapturePaymentRequest
import com.garbenia.scanner.features.payments.data.CapturePaymentResponse
import retrofit2.Response

interface CapturePaymentApi {
    /**
     * Each path placeholder matches an s_2 name below. The parameter order differs from the order
     * in the path.
     */
    @p_2("/api/2.0/registers/{register_id}/transactions/{payment_type_id}/payment/{order_id}")
    suspend fun capturePayment(
        @s_2("payment_type_id") paymentTypeId: String,
        @s_2("register_id") registerId: String,
        @s_2("order_id") orderId: String,
        @a_2 capturePaymentRequest: CapturePaymentRequest
    ): Response<CapturePaymentResponse>
}
