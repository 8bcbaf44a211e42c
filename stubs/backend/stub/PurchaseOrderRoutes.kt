package stub

// GraphQL GeneratePurchaseOrderNumber of the retail host: the next order number for an outlet.
// Store collections "outlets" (records with id) and "purchaseOrders" (records in the GraphQL
// PurchaseOrder shape: id, orderNumber, outlet { id }). The number is "PO-" and one more than the
// outlet's orders so far; an unknown outlet answers null.

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object PurchaseOrderRoutes {
    const val PURCHASE_ORDERS = "purchaseOrders"
    const val OUTLETS = "outlets"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("GeneratePurchaseOrderNumber") { op ->
            val outletId = op.variables.text("outletID") ?: ""
            buildJsonObject {
                if (StubBackend.store.find(OUTLETS, outletId) == null) {
                    put("generatePurchaseOrderNumber", JsonNull)
                    return@buildJsonObject
                }
                val orders = StubBackend.store.all(PURCHASE_ORDERS).count { (it["outlet"] as? JsonObject)?.text("id") == outletId }
                put("generatePurchaseOrderNumber", buildJsonObject {
                    put("orderNumber", "PO-${orders + 1}")
                    put("__typename", "PurchaseOrderNumber")
                })
            }
        }
    }
}
