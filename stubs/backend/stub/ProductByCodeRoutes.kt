package stub

// GraphQL ProductByCode of the retail host (the barcode look-up's network step): the products of
// "catalog_products" (GraphQL Product shape) one of whose product codes, or whose SKU, equals $code,
// as productsByCode { edges { node { product } } }; no match gives no edges.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object ProductByCodeRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private val FIELDS = listOf("id", "variantParentID", "name", "variantName", "sku", "imageThumbnailURL", "hasInventory", "isComposite", "deletedAt")

    fun register() {
        StubBackend.operation("ProductByCode") { op ->
            val code = op.variables.text("code").orEmpty()
            val found = CatalogProductRoutes.withCode(code)
            val edges = found.map { product ->
                val fields = FIELDS.associateWith { product[it] ?: if (it == "hasInventory" || it == "isComposite") JsonPrimitive(false) else JsonNull }
                buildJsonObject { put("node", buildJsonObject { put("product", JsonObject(fields)) }) }
            }
            buildJsonObject { put("productsByCode", buildJsonObject { put("edges", JsonArray(edges)) }) }
        }
    }
}
