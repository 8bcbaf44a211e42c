package stub

// GraphQL UpdatePurchaseOrderLineItems and PurchaseOrderSend of the retail host, on the store
// collection "purchaseOrders" (see PurchaseOrderReadRoutes). UpdatePurchaseOrderLineItems sets the
// given line items' received (and ordered) quantities; PurchaseOrderSend marks an open order SENT
// and answers the order. An unknown order answers null. ReceivingScan (a code scanned while
// receiving) answers the products of "catalog_products" whose SKU or one of whose product codes is
// $code, as Product results of the ReceiveProductFragment; no match gives an empty list.
// CreateStockTransferLineItems (a product added to a transfer being received) adds a line for each
// input (its product from "catalog_products") to the transfer of "stockTransfers" and answers the
// new lines; an unknown transfer answers null.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object PurchaseOrderReceiveRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun order(id: String?): JsonObject? = StubBackend.store.find(PurchaseOrderRoutes.PURCHASE_ORDERS, id ?: "")

    private val FRAGMENT = listOf("id", "name", "variantName", "sku", "isComposite", "imageThumbnailURL", "skuImageThumbnailURL",
        "productCodes", "supplyPrice", "binLocations")

    /** A stored product as the ReceiveProductFragment selects it. */
    fun product(record: JsonObject): JsonObject = CatalogProductRoutes.summary(record).let { summary ->
        JsonObject(mapOf("__typename" to JsonPrimitive("Product")) + FRAGMENT.associateWith { summary[it] ?: if (it == "isComposite") JsonPrimitive(false) else JsonNull })
    }

    fun register() {
        StubBackend.operation("ReceivingScan") { op ->
            val code = op.variables.text("code").orEmpty()
            val found = CatalogProductRoutes.withCode(code)
            buildJsonObject { put("scan", JsonArray(found.map(::product))) }
        }

        StubBackend.operation("CreateStockTransferLineItems") { op ->
            val transfer = StubBackend.store.find(StockTransferRoutes.STOCK_TRANSFERS, op.variables.text("id") ?: "")
            buildJsonObject {
                if (transfer == null) {
                    put("createStockTransferLineItems", JsonNull)
                    return@buildJsonObject
                }
                val lineItems = (transfer["lineItems"] as? JsonArray).orEmpty()
                val added = (op.variables["lineItems"] as? JsonArray).orEmpty().mapIndexed { i, input ->
                    input as JsonObject
                    val productId = input.text("productID").orEmpty()
                    val record = StubBackend.store.find(CatalogProductRoutes.PRODUCTS, productId) ?: buildJsonObject { put("id", JsonPrimitive(productId)) }
                    buildJsonObject {
                        put("id", JsonPrimitive("${transfer.text("id")}-li${lineItems.size + i + 1}"))
                        put("product", product(record))
                        put("quantity", input["quantity"] ?: JsonPrimitive("0"))
                        put("receivedQuantity", JsonNull)
                        put("costPrice", buildJsonObject { put("amount", input["costPrice"] ?: JsonPrimitive("0")) })
                    }
                }
                StubBackend.store.replace(StockTransferRoutes.STOCK_TRANSFERS, JsonObject(transfer + ("lineItems" to JsonArray(lineItems + added))))
                put("createStockTransferLineItems", buildJsonObject { put("lineItems", JsonArray(added)) })
            }
        }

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
