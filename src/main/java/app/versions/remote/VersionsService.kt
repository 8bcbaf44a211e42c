/*
 * Declares the Retrofit call for the latest entity versions; the suspend call returns the raw
 * Response, so callers must check the HTTP status and body themselves.
 */
package app.versions.remote

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.versions.data.remote.model.VersionDto
import retrofit2.Response
import retrofit2.http.GET

interface VersionsService {
    /** The newest version of every synced entity. */
    @GET("/api/2.0/versions")
    suspend fun getVersion(): Response<VendApiResponse<VersionDto>>
}
