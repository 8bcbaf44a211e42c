package stub

// GraphQL CreateStockTransfer and SendStockTransfer of the retail host, on the store collection
// "stockTransfers" (the StockTransfer shape StockTransferReadRoutes answers). CreateStockTransfer
// takes $input { destOutletId, srcOutletId, transferNumber, dueAt, lineItems [{ productId,
// quantity, costPrice }] }, names the outlets from "outlets" and the products from "products",
// stores an OPEN transfer and answers its id; an unknown outlet answers null. SendStockTransfer
// marks the transfer SENT and answers its number; an unknown id answers null.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object StockTransferWriteRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("CreateStockTransfer") { op ->
            val input = op.variables["input"] as? JsonObject ?: JsonObject(emptyMap())
            val dest = StubBackend.store.find("outlets", input.text("destOutletId") ?: "")
            val src = StubBackend.store.find("outlets", input.text("srcOutletId") ?: "")
            buildJsonObject {
                if (dest == null || src == null) {
                    put("createStockTransfer", JsonNull)
                    return@buildJsonObject
                }
                val transfers = StubBackend.store.all(StockTransferRoutes.STOCK_TRANSFERS)
                val id = "st" + (transfers.size + 1)
                val now = System.currentTimeMillis().toString()
                val lineItems = (input["lineItems"] as? JsonArray).orEmpty().mapIndexed { index, element ->
                    val item = element as JsonObject
                    val productId = item.text("productId") ?: ""
                    buildJsonObject {
                        put("id", "$id-${index + 1}")
                        put("quantity", item["quantity"] ?: JsonPrimitive("0"))
                        put("receivedQuantity", "0")
                        put("costPrice", item["costPrice"] ?: JsonNull)
                        put("product", StubBackend.store.find("products", productId) ?: buildJsonObject { put("id", productId) })
                    }
                }
                StubBackend.store.add(StockTransferRoutes.STOCK_TRANSFERS, buildJsonObject {
                    put("id", id)
                    put("transferNumber", input["transferNumber"] ?: JsonNull)
                    put("status", "OPEN")
                    put("dueAt", input["dueAt"] ?: JsonNull)
                    put("createdAt", now)
                    put("updatedAt", now)
                    put("destOutlet", buildJsonObject { put("id", dest["id"]!!); put("name", dest["name"] ?: JsonNull) })
                    put("srcOutlet", buildJsonObject { put("id", src["id"]!!); put("name", src["name"] ?: JsonNull) })
                    put("lineItems", JsonArray(lineItems))
                })
                put("createStockTransfer", buildJsonObject { put("id", id) })
            }
        }

        StubBackend.operation("SendStockTransfer") { op ->
            val transfer = StubBackend.store.find(StockTransferRoutes.STOCK_TRANSFERS, op.variables.text("id") ?: "")
            buildJsonObject {
                if (transfer == null) {
                    put("sendStockTransfer", JsonNull)
                    return@buildJsonObject
                }
                StubBackend.store.replace(StockTransferRoutes.STOCK_TRANSFERS, JsonObject(transfer + ("status" to JsonPrimitive("SENT"))))
                put("sendStockTransfer", buildJsonObject { put("transferNumber", transfer["transferNumber"] ?: JsonNull) })
            }
        }
    }
}
