package stub

import kotlinx.serialization.json.buildJsonObject

/** GET /api/2.0/retailer and /api/2.0/user: the store's "retailer" and "user" records; 404 when unset. */
object AccountRoutes {
    fun register() {
        for (name in listOf("retailer", "user")) {
            StubBackend.route("GET", "/api/2.0/$name") { call, _ ->
                Auth.reject(call) ?: StubBackend.store.all(name).firstOrNull()
                    ?.let { StubBackend.json(buildJsonObject { put("data", it) }) }
                    ?: StubBackend.error(404, "no $name")
            }
        }
    }
}
