package stub

import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.mockwebserver.MockResponse

/**
 * The OAuth endpoints. GET /oauth2/auth (reached by the sign-in stand-in) issues a one-time code for
 * the store's signed-in "user" and redirects to redirect_uri with it; POST /oauth2/token exchanges
 * that code, or a live refresh token, for a bearer access token that expires after the store's
 * "oauth" record's expires_in seconds (3600 when unset). Unknown codes or refresh tokens get
 * invalid_grant.
 */
object AuthRoutes {
    fun register() {
        StubBackend.route("GET", "/oauth2/auth") { call, _ ->
            val redirect = call.query("redirect_uri") ?: return@route StubBackend.error(400, "redirect_uri is required")
            if (StubBackend.store.all("user").isEmpty()) return@route StubBackend.error(403, "no user may sign in")
            val code = UUID.randomUUID().toString()
            StubBackend.store.add("auth_codes", buildJsonObject { put("id", JsonPrimitive(code)) })
            val state = call.query("state")?.let { "&state=$it" }.orEmpty()
            MockResponse().setResponseCode(302).setHeader("Location", "$redirect?code=$code$state")
        }
        StubBackend.route("POST", "/oauth2/token") { call, _ ->
            val form = call.body.split('&').filter { '=' in it }.associate {
                val (k, v) = it.split('=', limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
            when (form["grant_type"]) {
                "authorization_code" -> consume("auth_codes", form["code"])
                "refresh_token" -> consume("refresh_tokens", form["refresh_token"])
                else -> false
            }.let { granted -> if (granted) issue() else invalidGrant() }
        }
    }

    private fun consume(collection: String, id: String?): Boolean =
        StubBackend.store.all(collection).removeIf { it["id"]?.jsonPrimitive?.content == id }

    private fun invalidGrant(): MockResponse =
        StubBackend.json(buildJsonObject { put("error", JsonPrimitive("invalid_grant")) }, 400)

    private fun issue(): MockResponse {
        val expiresIn = StubBackend.store.find("oauth", "config")?.get("expires_in")?.jsonPrimitive?.longOrNull ?: 3600L
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        StubBackend.store.add("access_tokens", buildJsonObject {
            put("id", JsonPrimitive(access))
            put("expires_at", JsonPrimitive(System.currentTimeMillis() + expiresIn * 1000))
        })
        StubBackend.store.add("refresh_tokens", buildJsonObject { put("id", JsonPrimitive(refresh)) })
        return StubBackend.json(buildJsonObject {
            put("access_token", JsonPrimitive(access))
            put("token_type", JsonPrimitive("Bearer"))
            put("expires_in", JsonPrimitive(expiresIn))
            put("refresh_token", JsonPrimitive(refresh))
        })
    }
}
