package stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Register sales (POST /api/register_sales): a sale for a register the store holds is kept in
 * "register_sales" (one record per sale id, a repeat replaces it) and echoed back as register_sale;
 * an unknown register gives 404, a sale without id or register 400.
 */
object SaleRoutes {
    fun register() {
        StubBackend.route("POST", "/api/register_sales") { call, _ ->
            val sale = call.json()
            val id = sale["id"]?.jsonPrimitive?.content
            val registerId = sale["register_id"]?.jsonPrimitive?.content
            when {
                id == null || registerId == null -> StubBackend.error(400, "id and register_id are required")
                StubBackend.store.find("registers", registerId) == null ->
                    StubBackend.error(404, "register $registerId not found")
                else -> {
                    StubBackend.store.replace("register_sales", sale)
                    StubBackend.json(buildJsonObject { put("register_sale", sale as JsonObject) })
                }
            }
        }
    }
}
