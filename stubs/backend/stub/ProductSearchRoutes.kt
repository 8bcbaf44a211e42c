package stub

// GraphQL ProductSearch of the retail host: the active products of the store collection
// "catalog_products" (records in the GraphQL Product shape) whose name, SKU or a product code holds
// $searchTerm (any case), ordered by name, each as the ReceiveProductFragment selects it (PurchaseOrderReceiveRoutes.product).

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ProductSearchRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("ProductSearch") { op ->
            val term = op.variables.text("searchTerm").orEmpty().lowercase()
            val found = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).filter { product ->
                val codes = (product["productCodes"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.text("code") }
                product.text("isActive") != "false" &&
                    (listOfNotNull(product.text("name"), product.text("sku")) + codes).any { term in it.lowercase() }
            }.sortedBy { it.text("name").orEmpty() }
            buildJsonObject {
                put("products", buildJsonObject {
                    put("__typename", "ProductsConnection")
                    put("products", JsonArray(found.map(PurchaseOrderReceiveRoutes::product)))
                })
            }
        }
    }
}
