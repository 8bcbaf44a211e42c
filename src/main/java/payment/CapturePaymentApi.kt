package payment

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import com.garbenia.scanner.features.payments.data.CapturePaymentRequest
import com.garbenia.scanner.features.payments.data.CapturePaymentResponse
import retrofit2.Response

interface CapturePaymentApi {
    /**
     * Each path placeholder matches a Path name below. The parameter order differs from the order
     * in the path.
     */
    @PUT("/api/2.0/registers/{register_id}/transactions/{payment_type_id}/payment/{order_id}")
    suspend fun capturePayment(
        @Path("payment_type_id") paymentTypeId: String,
        @Path("register_id") registerId: String,
        @Path("order_id") orderId: String,
        @Body capturePaymentRequest: CapturePaymentRequest
    ): Response<CapturePaymentResponse>
}
