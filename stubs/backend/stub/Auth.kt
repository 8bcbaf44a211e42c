package stub

import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.mockwebserver.MockResponse

/**
 * Bearer tokens on REST calls: once the token endpoint (AuthRoutes) has issued access tokens, a
 * call whose bearer token is unknown or past its expires_at gets 401, which the app treats as an
 * expired session.
 */
object Auth {
    fun reject(call: Call): MockResponse? {
        val issued = StubBackend.store.all("access_tokens")
        if (issued.isEmpty()) return null
        val bearer = call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val token = issued.firstOrNull { it["id"]?.jsonPrimitive?.content == bearer }
        val live = token != null && (token["expires_at"]?.jsonPrimitive?.longOrNull ?: 0L) > System.currentTimeMillis()
        return if (live) null else StubBackend.error(401, "invalid or expired access token")
    }
}
