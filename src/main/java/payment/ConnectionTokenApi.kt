package payment

import Ja.o_2
import Ja.s_2
import com.garbenia.scanner.features.payments.data.ConnectionTokenResponse
import retrofit2.Response

interface ConnectionTokenApi {
    /**
     * The {outletId} placeholder matches the s_2 name of the only parameter.
     */
    @o_2("/api/2.0/lspay/outlets/{outletId}/token")
    suspend fun fetchConnectionToken(
        @s_2("outletId") outletId: String
    ): Response<ConnectionTokenResponse>
}
