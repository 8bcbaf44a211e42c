/*
 * One suspending Retrofit GET for the user, returned as a raw Response so the caller sees the HTTP
 * status.
 */
package app.account.remote

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.account.data.remote.model.UserDto
import retrofit2.Response
import retrofit2.http.GET

interface UserApi {
    /** The signed-in user. */
    @GET("/api/2.0/user")
    suspend fun fetchUser(): Response<VendApiResponse<UserDto>>
}
