/*
 * Answers, after Auth's check, with each listed collection's highest stored version, or 0 when
 * that collection is empty.
 */
package stub

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** GET /api/2.0/versions: the newest version of each synced collection in the store. */
object VersionRoutes {
    private val fields = mapOf(
        "products" to "products", "consignments" to "consignments", "outlets" to "outlets",
        "retailer" to "retailer", "brands" to "brands", "tags" to "tags", "suppliers" to "suppliers",
        "product_types" to "product_types",
    )

    fun register() {
        StubBackend.route("GET", "/api/2.0/versions") { call, _ ->
            Auth.reject(call) ?: StubBackend.json(buildJsonObject {
                put("data", buildJsonObject {
                    fields.forEach { (field, collection) -> put(field, JsonPrimitive(VersionedRoutes.maxVersion(collection))) }
                })
            })
        }
    }
}
