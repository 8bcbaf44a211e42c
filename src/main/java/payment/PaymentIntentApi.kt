/*
 * Declares a Retrofit suspend call that POSTs a PaymentIntentClientSecretRequest to a path built
 * from a payment type id and a register id, and returns the Retrofit Response wrapping a
 * PaymentIntentResponse.
 */
package payment

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequest
import com.garbenia.scanner.features.payments.data.PaymentIntentResponse
import retrofit2.Response

interface PaymentIntentApi {
    /**
     * The path takes paymentTypeId then registerId, and the request object is the Body-annotated
     * argument.
     */
    @POST("/api/2.0/payment_types/{paymentTypeId}/lspay/intent/{registerId}")
    suspend fun createPaymentIntent(
        @Path("paymentTypeId") paymentTypeId: String,
        @Path("registerId") registerId: String,
        @Body paymentIntentClientSecretRequest: PaymentIntentClientSecretRequest
    ): Response<PaymentIntentResponse>
}
