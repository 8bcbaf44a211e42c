package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.mockwebserver.MockResponse

/**
 * The REST lists the sync reads (GET /api/2.0/<resource>?after&before&page_size&deleted): records of
 * a store collection whose "version" lies strictly between after and before, oldest first, at most
 * page_size of them (and at most the store's "paging" record's max_page_size), deleted ones (with
 * deleted_at) only when deleted=true. The answer's version.max is the newest version returned (null
 * when none), min the oldest.
 */
object VersionedRoutes {
    fun version(record: JsonObject): Long = record["version"]?.jsonPrimitive?.longOrNull ?: 0L

    /** The newest version in a collection, 0 when it is empty. */
    fun maxVersion(collection: String): Long = StubBackend.store.all(collection).maxOfOrNull(::version) ?: 0L

    fun list(collection: String) = { call: Call, _: MatchResult -> answer(call, collection) }

    fun answer(call: Call, collection: String): MockResponse {
        Auth.reject(call)?.let { return it }
        val after = call.query("after")?.toLongOrNull() ?: return StubBackend.error(400, "after is required")
        val before = call.query("before")?.toLongOrNull() ?: return StubBackend.error(400, "before is required")
        val serverMax = StubBackend.store.find("paging", "config")?.get("max_page_size")?.jsonPrimitive?.longOrNull?.toInt()
        val pageSize = minOf(call.query("page_size")?.toIntOrNull() ?: Int.MAX_VALUE, serverMax ?: Int.MAX_VALUE)
        val deleted = call.query("deleted") == "true"
        val page = StubBackend.store.all(collection)
            .filter { version(it) > after && (before < 0 || version(it) < before) }
            .filter { deleted || it["deleted_at"].let { d -> d == null || d is JsonNull } }
            .sortedBy(::version)
            .take(pageSize)
        return StubBackend.json(buildJsonObject {
            put("data", JsonArray(page.map { JsonObject(it - "version") }))
            put("version", buildJsonObject {
                put("min", page.firstOrNull()?.let { JsonPrimitive(version(it)) } ?: JsonNull)
                put("max", page.lastOrNull()?.let { JsonPrimitive(version(it)) } ?: JsonNull)
            })
        })
    }
}
