package stub

// GraphQL combinedInboundInventory of the lightbox host: the stock on its way to an outlet for a product (open
// purchase orders and transfers). Store collection "inbound_inventory": records with id, productID, outletID,
// referenceName, inventorySourceType, quantity, dueAt and, for a variant, variantParentID (counted when the query
// asks for the variants of that parent).

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object InboundInventoryRoutes {
    const val INBOUND = "inbound_inventory"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("combinedInboundInventory") { op ->
            val productId = op.variables.text("productID")
            val outletId = op.variables.text("outletID")
            val withVariants = op.variables.text("includeVariants") == "true"
            val entries = StubBackend.store.all(INBOUND).filter {
                it.text("outletID") == outletId &&
                    (it.text("productID") == productId || (withVariants && it.text("variantParentID") == productId))
            }
            buildJsonObject {
                put("combinedOutletInboundInventory", JsonArray(listOf(buildJsonObject {
                    put("outlet", buildJsonObject { put("id", JsonPrimitive(outletId)) })
                    put("inboundInventory", JsonArray(entries.map { entry ->
                        buildJsonObject {
                            put("__typename", JsonPrimitive("CombinedInboundInventory"))
                            put("referenceName", entry["referenceName"] ?: JsonNull)
                            put("id", entry["id"] ?: JsonNull)
                            put("inventorySourceType", entry["inventorySourceType"] ?: JsonNull)
                            put("quantity", entry["quantity"] ?: JsonNull)
                            put("dueAt", entry["dueAt"] ?: JsonNull)
                        }
                    }))
                })))
            }
        }
    }
}
