package stub

// GraphQL StockTransfers and GetStockTransfer of the retail host, read from the store collection
// "stockTransfers": records in the GraphQL StockTransfer shape (id, transferNumber, status, dueAt,
// createdAt, updatedAt, destOutlet { id name }, srcOutlet { id name }, lineItems [{ id, quantity,
// receivedQuantity, costPrice, product { id name sku … } }]).
// StockTransfers answers the page ($offset, $limit) of the transfers that match the statuses and
// the outlets given, with its page info; GetStockTransfer answers one transfer with a page of its
// line items, or null for an unknown id.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.put

object StockTransferReadRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun JsonObject.number(key: String, default: Int): Int = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.int ?: default

    private fun typed(element: JsonElement?, typename: String): JsonElement =
        (element as? JsonObject)?.let { JsonObject(it + ("__typename" to JsonPrimitive(typename))) } ?: JsonNull

    fun register() {
        StubBackend.operation("StockTransfers") { op ->
            val statuses = (op.variables["statuses"] as? JsonArray)?.map { (it as JsonPrimitive).content }
            val destOutletId = op.variables.text("destOutletId")
            val srcOutletId = op.variables.text("srcOutletId")
            val matching = StubBackend.store.all(StockTransferRoutes.STOCK_TRANSFERS).filter { transfer ->
                (statuses == null || transfer.text("status") in statuses) &&
                    (destOutletId == null || (transfer["destOutlet"] as? JsonObject)?.text("id") == destOutletId) &&
                    (srcOutletId == null || (transfer["srcOutlet"] as? JsonObject)?.text("id") == srcOutletId)
            }
            val offset = op.variables.number("offset", 0)
            val page = matching.drop(offset).take(op.variables.number("limit", Int.MAX_VALUE))
            buildJsonObject {
                put("stockTransfers", buildJsonObject {
                    put("stockTransfers", JsonArray(page.map { typed(it, "StockTransfer") }))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", offset.toString())
                        put("endCursor", (offset + page.size).toString())
                        put("hasNextPage", offset + page.size < matching.size)
                    })
                })
            }
        }

        StubBackend.operation("GetStockTransfer") { op ->
            val transfer = StubBackend.store.find(StockTransferRoutes.STOCK_TRANSFERS, op.variables.text("id") ?: "")
            buildJsonObject {
                if (transfer == null) {
                    put("stockTransfer", JsonNull)
                    return@buildJsonObject
                }
                val lineItems = (transfer["lineItems"] as? JsonArray).orEmpty()
                    .drop(op.variables.number("offset", 0)).take(op.variables.number("limit", Int.MAX_VALUE))
                    .map { item -> JsonObject((item as JsonObject) + ("product" to typed(item["product"], "Product"))) }
                put("stockTransfer", JsonObject(transfer + mapOf(
                    "__typename" to JsonPrimitive("StockTransfer"),
                    "lineItems" to JsonArray(lineItems),
                )))
            }
        }
    }
}
