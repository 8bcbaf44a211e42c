package stub

// GraphQL GetPurchaseOrder and GetPurchaseOrders of the retail host, read from the store collection
// "purchaseOrders": records in the GraphQL PurchaseOrder shape (id, orderNumber, status, notes,
// supplierInvoice, dueAt, outlet { id name }, supplier { name }, lineItems [{ id, quantity, received,
// supplyPrice { amount }, product { id name sku isComposite productCodes … } }]).
// GetPurchaseOrder answers one order with the line items from $offset, at most $limit of them; an
// unknown id answers null. GetPurchaseOrders answers the orders that match the filter's statuses
// and outletID. PurchaseOrders (the receive list) answers a page ($offset, $limit) of the orders of
// $outletId whose status is among those its query text names, with the page info.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.put

object PurchaseOrderReadRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun typed(element: JsonElement?, typename: String): JsonElement =
        (element as? JsonObject)?.let { JsonObject(it + ("__typename" to JsonPrimitive(typename))) } ?: JsonNull

    fun register() {
        StubBackend.operation("GetPurchaseOrder") { op ->
            val order = StubBackend.store.find(PurchaseOrderRoutes.PURCHASE_ORDERS, op.variables.text("id") ?: "")
            buildJsonObject {
                if (order == null) {
                    put("purchaseOrder", JsonNull)
                    return@buildJsonObject
                }
                val offset = (op.variables["offset"] as? JsonPrimitive)?.int ?: 0
                val limit = (op.variables["limit"] as? JsonPrimitive)?.int ?: Int.MAX_VALUE
                val lineItems = (order["lineItems"] as? JsonArray).orEmpty().drop(offset).take(limit).map { item ->
                    item as JsonObject
                    JsonObject(item + ("product" to typed(item["product"], "Product")))
                }
                put("purchaseOrder", JsonObject(order + mapOf(
                    "__typename" to JsonPrimitive("PurchaseOrder"),
                    "lineItems" to JsonArray(lineItems),
                )))
            }
        }

        StubBackend.operation("GetPurchaseOrders") { op ->
            val filter = op.variables["filter"] as? JsonObject
            val statuses = (filter?.get("statuses") as? JsonArray)?.map { (it as JsonPrimitive).content }
            val outletId = filter?.text("outletID")
            val orders = StubBackend.store.all(PurchaseOrderRoutes.PURCHASE_ORDERS).filter { order ->
                (statuses == null || order.text("status") in statuses) &&
                    (outletId == null || (order["outlet"] as? JsonObject)?.text("id") == outletId)
            }
            buildJsonObject {
                put("purchaseOrders", buildJsonObject {
                    put("purchaseOrders", JsonArray(orders.map { typed(it, "PurchaseOrder") }))
                })
            }
        }

        StubBackend.operation("PurchaseOrders") { op ->
            val query = op.call.json().text("query") ?: ""
            val statuses = Regex("statuses: \\[([A-Z_,]*)]").find(query)?.groupValues?.get(1)?.split(',')
            val outletId = op.variables.text("outletId")
            val orders = StubBackend.store.all(PurchaseOrderRoutes.PURCHASE_ORDERS).filter { order ->
                (statuses == null || order.text("status") in statuses) &&
                    (outletId == null || (order["outlet"] as? JsonObject)?.text("id") == outletId)
            }
            val offset = (op.variables["offset"] as? JsonPrimitive)?.int ?: 0
            val page = orders.drop(offset).take((op.variables["limit"] as? JsonPrimitive)?.int ?: Int.MAX_VALUE)
            buildJsonObject {
                put("purchaseOrders", buildJsonObject {
                    put("purchaseOrders", JsonArray(page.map { typed(it, "PurchaseOrder") }))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", offset.toString())
                        put("endCursor", (offset + page.size).toString())
                        put("hasNextPage", offset + page.size < orders.size)
                    })
                })
            }
        }
    }
}
