package stub

// GraphQL SellingScan of the retail host (the sell camera's look-up of a scanned code): the products of
// "catalog_products" (GraphQL Product shape) one of whose product codes, or whose SKU, equals $code, as
// scan: [Product]; a field the record leaves out answers its empty value (false, [], null), isActive true.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object SellingScanRoutes {
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private val EMPTY = mapOf(
        "deletedAt" to JsonNull, "isComposite" to JsonPrimitive(false), "hasInventory" to JsonPrimitive(false),
        "hasVariants" to JsonPrimitive(false), "isActive" to JsonPrimitive(true), "skuImages" to JsonArray(emptyList()),
        "images" to JsonArray(emptyList()), "productCodes" to JsonArray(emptyList()), "variantName" to JsonNull,
        "variantCount" to JsonNull, "variantParentID" to JsonNull, "priceIncludingTax" to JsonNull,
        "priceExcludingTax" to JsonNull, "variantOptions" to JsonArray(emptyList()), "inventoryLevels" to JsonArray(emptyList()),
    )

    fun register() {
        StubBackend.operation("SellingScan") { op ->
            val code = op.variables.text("code").orEmpty()
            val found = CatalogProductRoutes.withCode(code)
            buildJsonObject { put("scan", JsonArray(found.map { JsonObject(EMPTY + it + ("__typename" to JsonPrimitive("Product")) +
                ("inventoryLevels" to CatalogProductRoutes.typedLevels(it))) })) }
        }
    }
}
