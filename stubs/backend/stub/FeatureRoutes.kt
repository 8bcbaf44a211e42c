package stub

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/** GET /api/2.0/features?features=a&features=b: each asked feature's "enabled" from the store's "features" (false when absent). */
object FeatureRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/features") { call, _ ->
            Auth.reject(call) ?: run {
                val asked = call.request.requestUrl?.queryParameterValues("features").orEmpty().filterNotNull()
                    .flatMap { it.split(',') }
                StubBackend.json(buildJsonObject {
                    put("features", buildJsonObject {
                        asked.forEach { name ->
                            val enabled = StubBackend.store.find("features", name)?.get("enabled")?.jsonPrimitive?.booleanOrNull
                            put(name, JsonPrimitive(enabled ?: false))
                        }
                    })
                })
            }
        }
    }
}
