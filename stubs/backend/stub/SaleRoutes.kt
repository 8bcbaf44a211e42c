package stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Register sales (POST /api/register_sales): a sale for a register the store holds is kept in
 * "register_sales" (one record per sale id, a repeat replaces it) and echoed back as register_sale;
 * an unknown register gives 404, a sale without id or register 400. Each record of "register_sale_refusals" refuses
 * one sale (503, the record used up), as a backend that cannot take sales for a while.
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
                StubBackend.store.all("register_sale_refusals").removeFirstOrNull() != null ->
                    StubBackend.error(503, "register sales are unavailable")
                else -> {
                    StubBackend.store.replace("register_sales", sale)
                    StubBackend.json(buildJsonObject { put("register_sale", sale as JsonObject) })
                }
            }
        }
    }
}
