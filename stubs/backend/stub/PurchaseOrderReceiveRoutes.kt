package stub

// GraphQL UpdatePurchaseOrderLineItems and PurchaseOrderSend of the retail host, on the store
// collection "purchaseOrders" (see PurchaseOrderReadRoutes). UpdatePurchaseOrderLineItems sets the
// given line items' received (and ordered) quantities; PurchaseOrderSend marks an open order SENT
// and answers the order. An unknown order answers null.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object PurchaseOrderReceiveRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun order(id: String?): JsonObject? = StubBackend.store.find(PurchaseOrderRoutes.PURCHASE_ORDERS, id ?: "")

    fun register() {
        StubBackend.operation("UpdatePurchaseOrderLineItems") { op ->
            val order = order(op.variables.text("id"))
            val changes = (op.variables["input"] as? JsonArray).orEmpty().map { it as JsonObject }.associateBy { it.text("id") }
            buildJsonObject {
                if (order == null) {
                    put("updatePurchaseOrderLineItems", JsonNull)
                    return@buildJsonObject
                }
                val lineItems = (order["lineItems"] as? JsonArray).orEmpty().map { item ->
                    item as JsonObject
                    val change = changes[item.text("id")] ?: return@map item
                    val updated = item.toMutableMap()
                    change["receivedQuantity"]?.let { updated["received"] = it }
                    change["quantity"]?.let { updated["quantity"] = it }
                    JsonObject(updated)
                }
                StubBackend.store.replace(PurchaseOrderRoutes.PURCHASE_ORDERS, JsonObject(order + ("lineItems" to JsonArray(lineItems))))
                put("updatePurchaseOrderLineItems", buildJsonObject { put("id", order["id"]!!) })
            }
        }

        StubBackend.operation("PurchaseOrderSend") { op ->
            val order = order(op.variables.text("id"))
            buildJsonObject {
                if (order == null) {
                    put("purchaseOrderSend", JsonNull)
                    return@buildJsonObject
                }
                val sent = if (order.text("status") == "OPEN") JsonObject(order + ("status" to JsonPrimitive("SENT"))) else order
                StubBackend.store.replace(PurchaseOrderRoutes.PURCHASE_ORDERS, sent)
                put("purchaseOrderSend", JsonObject(sent + ("__typename" to JsonPrimitive("PurchaseOrder"))))
            }
        }
    }
}
