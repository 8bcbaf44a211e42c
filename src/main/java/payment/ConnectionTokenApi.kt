package payment

import retrofit2.http.POST
import retrofit2.http.Path
import com.garbenia.scanner.features.payments.data.ConnectionTokenResponse
import retrofit2.Response

interface ConnectionTokenApi {
    /**
     * The {outletId} placeholder matches the Path name of the only parameter.
     */
    @POST("/api/2.0/lspay/outlets/{outletId}/token")
    suspend fun fetchConnectionToken(
        @Path("outletId") outletId: String
    ): Response<ConnectionTokenResponse>
}
