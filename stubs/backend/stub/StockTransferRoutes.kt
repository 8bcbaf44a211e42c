package stub

// GraphQL UpdateStockTransferLineItems of the retail host: changes the given line items of a
// stock transfer. Store collection "stockTransfers": records in the GraphQL StockTransfer shape
// (id, lineItems [{ id, quantity, receivedQuantity, costPrice, product { id } }]). Each input item
// names a line item by id and carries the fields to change; an unknown transfer answers null.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object StockTransferRoutes {
    const val STOCK_TRANSFERS = "stockTransfers"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("UpdateStockTransferLineItems") { op ->
            val transfer = StubBackend.store.find(STOCK_TRANSFERS, op.variables.text("id") ?: "")
            val changes = (op.variables["input"] as? JsonArray).orEmpty().map { it as JsonObject }.associateBy { it.text("id") }
            buildJsonObject {
                if (transfer == null) {
                    put("updateStockTransferLineItems", JsonNull)
                    return@buildJsonObject
                }
                val lineItems = (transfer["lineItems"] as? JsonArray).orEmpty().map { item ->
                    item as JsonObject
                    val change = changes[item.text("id")] ?: return@map item
                    JsonObject(item + change.filterKeys { it != "id" })
                }
                StubBackend.store.replace(STOCK_TRANSFERS, JsonObject(transfer + ("lineItems" to JsonArray(lineItems))))
                put("updateStockTransferLineItems", buildJsonObject { put("id", transfer["id"]!!) })
            }
        }
    }
}
