package stub

// GraphQL GeneratePurchaseOrderNumber of the retail host: the next order number for an outlet.
// Store collections "outlets" (records with id) and "purchaseOrders" (records in the GraphQL
// PurchaseOrder shape: id, orderNumber, outlet { id }). The number is "PO-" and one more than the
// outlet's orders so far; an unknown outlet answers null.
// (GraphQL GetPurchaseOrder over the same collection is answered in PurchaseOrderReadRoutes.)
// GraphQL PurchaseOrderCreate: adds an OPEN order for the input's outlet (its supplier from
// "suppliers", its line items' products from "catalog_products", created and updated now); an unknown outlet answers null. The REST side
// reads the new order as a consignment of type SUPPLIER under the same id (the app syncs it after creating).

import kotlinx.serialization.json.JsonArray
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
        StubBackend.operation("PurchaseOrderCreate") { op ->
            val input = op.variables["input"] as? JsonObject ?: JsonObject(emptyMap())
            val outlet = StubBackend.store.find(OUTLETS, input.text("outletID") ?: "")
            buildJsonObject {
                if (outlet == null) {
                    put("purchaseOrderCreate", JsonNull)
                    return@buildJsonObject
                }
                val id = "po-${StubBackend.store.all(PURCHASE_ORDERS).size + 1}"
                val supplier = input.text("supplierID")?.let { StubBackend.store.find("suppliers", it) }
                val lineItems = (input["lineItems"] as? JsonArray).orEmpty().mapIndexed { i, item ->
                    item as JsonObject
                    val productId = item.text("productID") ?: ""
                    buildJsonObject {
                        put("id", "$id-${i + 1}")
                        put("quantity", item["quantity"] ?: JsonPrimitive(0))
                        put("received", JsonNull)
                        put("supplyPrice", buildJsonObject { put("amount", item["supplyPrice"] ?: JsonPrimitive(0)) })
                        put("product", StubBackend.store.find("catalog_products", productId) ?: buildJsonObject { put("id", productId) })
                    }
                }
                StubBackend.store.add(PURCHASE_ORDERS, buildJsonObject {
                    put("id", id)
                    put("orderNumber", input["orderNumber"] ?: JsonNull)
                    put("status", "OPEN")
                    put("outlet", buildJsonObject { put("id", outlet.text("id")); put("name", outlet["name"] ?: JsonNull) })
                    put("supplier", supplier?.let { buildJsonObject { put("name", it["name"] ?: JsonNull) } } ?: JsonNull)
                    put("supplierInvoice", input["supplierInvoice"] ?: JsonNull)
                    put("dueAt", input["dueAt"] ?: JsonNull)
                    put("notes", input["notes"] ?: JsonNull)
                    java.time.OffsetDateTime.now().toString().let { put("createdAt", it); put("updatedAt", it) }
                    put("lineItems", JsonArray(lineItems))
                })
                StubBackend.store.add(ConsignmentRoutes.CONSIGNMENTS, buildJsonObject {
                    put("id", id)
                    put("outlet_id", outlet.text("id"))
                    put("supplier_id", supplier?.text("id"))
                    put("supplier_invoice", input["supplierInvoice"] ?: JsonNull)
                    put("name", input["orderNumber"] ?: JsonNull)
                    put("type", "SUPPLIER")
                    put("status", "OPEN")
                    put("due_at", input["dueAt"] ?: JsonNull)
                    listOf("source_outlet_id", "reference", "received_at", "deleted_at").forEach { put(it, JsonNull) }
                    put("created_at", java.time.OffsetDateTime.now().toString())
                    put("version", ConsignmentRoutes.nextVersion())
                    put("filters", JsonArray(emptyList()))
                })
                put("purchaseOrderCreate", buildJsonObject {
                    put("id", id)
                    put("__typename", "PurchaseOrder")
                })
            }
        }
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
