package stub

// REST consignments of the retail backend (stock counts): the list by version range, one by id,
// create, status change, the items of a consignment by version, and the upload of counted
// quantities. Store collections: "consignments" (records shaped as the app's ConsignmentDto) and
// "consignment_items" (consignment_id, product_id, count, version, deleted_at).

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.time.OffsetDateTime
import java.util.UUID

object ConsignmentRoutes {
    const val CONSIGNMENTS = "consignments"
    const val ITEMS = "consignment_items"
    private var lastVersion = 0L

    /** The next version number, above every version already in the store. */
    fun nextVersion(): Long {
        val stored = (StubBackend.store.all(CONSIGNMENTS) + StubBackend.store.all(ITEMS))
            .maxOfOrNull { it["version"]?.jsonPrimitive?.longOrNull ?: 0L } ?: 0L
        lastVersion = maxOf(lastVersion, stored) + 1
        return lastVersion
    }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonObject.version(): Long = this["version"]?.jsonPrimitive?.longOrNull ?: 0L
    private fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(
        this + pairs.associate { (k, v) ->
            k to when (v) {
                null -> JsonNull
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                else -> JsonPrimitive(v.toString())
            }
        },
    )

    private fun page(records: List<JsonObject>, limit: Int) = buildJsonObject {
        val sorted = records.sortedBy { it.version() }.take(limit)
        put("data", JsonArray(sorted))
        put("version", buildJsonObject {
            put("max", sorted.maxOfOrNull { it.version() }?.let(::JsonPrimitive) ?: JsonNull)
            put("min", sorted.minOfOrNull { it.version() }?.let(::JsonPrimitive) ?: JsonNull)
        })
    }

    private fun notFound(id: String) = StubBackend.error(404, "consignment $id not found")

    fun register() {
        StubBackend.route("GET", "/api/2.0/consignments") { call, _ ->
            Auth.reject(call)?.let { return@route it }
            val after = call.query("after")?.toLongOrNull() ?: 0L
            val before = call.query("before")?.toLongOrNull()?.takeIf { it >= 0 } ?: Long.MAX_VALUE
            val statuses = call.query("status")?.split(',')?.toSet()
            val outletId = call.query("outlet_id")
            val records = StubBackend.store.all(CONSIGNMENTS).filter {
                it.version() > after && it.version() < before &&
                    (statuses == null || it.text("status") in statuses) &&
                    (outletId == null || it.text("outlet_id") == outletId)
            }
            StubBackend.json(page(records, call.query("page_size")?.toIntOrNull() ?: Int.MAX_VALUE))
        }

        StubBackend.route("GET", "/api/2.0/consignments/([^/]+)") { call, m ->
            Auth.reject(call)?.let { return@route it }
            val id = m.groupValues[1]
            val consignment = StubBackend.store.find(CONSIGNMENTS, id) ?: return@route notFound(id)
            StubBackend.json(buildJsonObject { put("data", consignment) })
        }

        StubBackend.route("POST", "/api/2.0/consignments") { call, _ ->
            Auth.reject(call)?.let { return@route it }
            val body = call.json()
            val name = body.text("name")
            val outletId = body.text("outlet_id")
            if (name.isNullOrBlank() || outletId.isNullOrBlank()) {
                return@route StubBackend.error(422, "name and outlet_id are required")
            }
            val consignment = JsonObject(emptyMap()).with(
                "id" to UUID.randomUUID().toString(),
                "outlet_id" to outletId,
                "source_outlet_id" to null,
                "supplier_id" to null,
                "reference" to null,
                "supplier_invoice" to null,
                "name" to name,
                "type" to body.text("type"),
                "status" to body.text("status"),
                "due_at" to body.text("due_at"),
                "received_at" to null,
                "created_at" to OffsetDateTime.now().toString(),
                "version" to nextVersion(),
                "deleted_at" to null,
            ).let { JsonObject(it + ("filters" to (body["filters"] ?: JsonArray(emptyList())))) }
            StubBackend.store.add(CONSIGNMENTS, consignment)
            // A count without filters counts every product of the store, one with filters the products that
            // match one of them (a product or its variant family by id, else the product's "<type>_id" or
            // "<type>_ids"): each gets an item at 0.
            val filters = (body["filters"] as? JsonArray).orEmpty().map { it.jsonObject }
            fun JsonObject.matches(filter: JsonObject): Boolean {
                val type = filter.text("type")
                val value = filter.text("value")
                return if (type == "product") value == text("id") || value == text("variant_parent_id")
                else value == text("${type}_id") || (this["${type}_ids"] as? JsonArray).orEmpty().any { (it as? JsonPrimitive)?.content == value }
            }
            for (product in StubBackend.store.all("products")) {
                if (product.text("deleted_at") != null || (filters.isNotEmpty() && filters.none { product.matches(it) })) continue
                StubBackend.store.add(ITEMS, JsonObject(emptyMap()).with(
                    "id" to "${consignment.text("id")}-${product.text("id")}", "consignment_id" to consignment.text("id"),
                    "product_id" to product.text("id"), "count" to 0, "version" to nextVersion(), "deleted_at" to null,
                ))
            }
            StubBackend.json(buildJsonObject { put("data", consignment) }, 201)
        }

        StubBackend.route("PUT", "/api/2.0/consignments/([^/]+)") { call, m ->
            Auth.reject(call)?.let { return@route it }
            val id = m.groupValues[1]
            val consignment = StubBackend.store.find(CONSIGNMENTS, id) ?: return@route notFound(id)
            val status = call.json().text("status") ?: return@route StubBackend.error(422, "status is required")
            val updated = consignment.with("status" to status, "version" to nextVersion())
            StubBackend.store.replace(CONSIGNMENTS, updated)
            StubBackend.json(buildJsonObject { put("data", updated) })
        }

        StubBackend.route("GET", "/api/2.0/consignments/([^/]+)/products") { call, m ->
            Auth.reject(call)?.let { return@route it }
            val id = m.groupValues[1]
            StubBackend.store.find(CONSIGNMENTS, id) ?: return@route notFound(id)
            val after = call.query("after")?.toLongOrNull() ?: 0L
            val items = StubBackend.store.all(ITEMS).filter { it.text("consignment_id") == id && it.version() > after }
            StubBackend.json(page(items, call.query("page_size")?.toIntOrNull() ?: Int.MAX_VALUE))
        }

        // Counted quantities: each entry adds its "received" delta to the product's count. A
        // product of the store that the consignment lacks (added on the device) joins it with the
        // delta; an unknown product, or an entry without a delta, is answered with a null product_id.
        StubBackend.route("PUT", "/api/2.0/consignments/([^/]+)/products") { call, m ->
            Auth.reject(call)?.let { return@route it }
            val id = m.groupValues[1]
            StubBackend.store.find(CONSIGNMENTS, id) ?: return@route notFound(id)
            val entries = kotlinx.serialization.json.Json.parseToJsonElement(call.body).jsonArray
            val items = StubBackend.store.all(ITEMS)
            StubBackend.json(buildJsonArray {
                for (entry in entries.map { it.jsonObject }) {
                    val productId = entry.text("product_id")
                    val index = items.indexOfFirst { it.text("consignment_id") == id && it.text("product_id") == productId }
                    val delta = entry.text("received")?.toBigDecimalOrNull()
                    if (index < 0 && delta != null && productId != null && StubBackend.store.find("products", productId) != null) {
                        StubBackend.store.add(ITEMS, JsonObject(emptyMap()).with(
                            "id" to "$id-$productId", "consignment_id" to id, "product_id" to productId,
                            "count" to delta.toDouble(), "version" to nextVersion(), "deleted_at" to null,
                        ))
                        add(buildJsonObject { put("product_id", JsonPrimitive(productId)) })
                        continue
                    }
                    if (index < 0 || delta == null) {
                        add(buildJsonObject { put("product_id", JsonNull) })
                        continue
                    }
                    val item = items[index]
                    val count = (item.text("count")?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO) + delta
                    items[index] = item.with(
                        "count" to count.toDouble(),
                        "updated_at" to OffsetDateTime.now().toString(),
                        "version" to nextVersion(),
                    )
                    add(buildJsonObject { put("product_id", JsonPrimitive(productId)) })
                }
            })
        }
    }
}
