package stub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * POST /bulk: the analytics upload; each event of the JSON array is kept in the store's "analytics_events". Each record
 * of "analytics_refusals" refuses one upload (503, the record used up), as a backend that cannot take events for a while.
 */
object AnalyticsRoutes {
    fun register() {
        StubBackend.route("POST", "/bulk") { call, _ ->
            val events = runCatching { Json.parseToJsonElement(call.body) }.getOrNull() as? JsonArray
                ?: return@route StubBackend.error(400, "a JSON array of events is expected")
            val bad = events.filter { it !is JsonObject || it["event_name"] == null }
            if (bad.isNotEmpty()) return@route StubBackend.error(400, "an event lacks event_name")
            if (StubBackend.store.all("analytics_refusals").removeFirstOrNull() != null)
                return@route StubBackend.error(503, "analytics uploads are unavailable")
            events.forEach { StubBackend.store.add("analytics_events", it as JsonObject) }
            StubBackend.json(buildJsonObject { put("accepted", JsonPrimitive(events.size)) })
        }
    }
}
