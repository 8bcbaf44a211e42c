package payment

import Ja.a_2
import Ja.o_2
import Ja.s_2
import com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequest
import com.garbenia.scanner.features.payments.data.PaymentIntentResponse
import retrofit2.Response

interface PaymentIntentApi {
    /**
     * The path takes paymentTypeId then registerId, and the request object is the a_2-annotated
     * argument.
     */
    @o_2("/api/2.0/payment_types/{paymentTypeId}/lspay/intent/{registerId}")
    suspend fun createPaymentIntent(
        @s_2("paymentTypeId") paymentTypeId: String,
        @s_2("registerId") registerId: String,
        @a_2 paymentIntentClientSecretRequest: PaymentIntentClientSecretRequest
    ): Response<PaymentIntentResponse>
}
