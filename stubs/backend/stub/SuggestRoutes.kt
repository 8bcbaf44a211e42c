package stub

// GraphQL Suggest of the retail backend (product search and look-up as the user types): products
// whose name, SKU, variant name or a product code contains the search term, active ones only
// (includeInactive is false), at most `limit` (default 10). PRODUCT answers products without a
// variant parent, VARIANT the children of a variant family. Store collection: "catalog_products"
// (records in the GraphQL Product shape, as CatalogProductRoutes keeps them). CUSTOMER answers the
// stored customers CustomerRoutes.matching finds.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object SuggestRoutes {
    /** Fields of the MobileSellingProduct fragment that are lists, flags, or may be null. */
    private val LISTS = listOf("skuImages", "images", "productCodes", "variantOptions", "inventoryLevels")
    private val FLAGS = listOf("isComposite", "hasInventory", "hasVariants")
    private val NULLABLE = listOf("deletedAt", "variantName", "variantCount", "variantParentID", "priceIncludingTax", "priceExcludingTax")

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun matches(product: JsonObject, term: String): Boolean {
        val codes = (product["productCodes"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.text("code") }
        return (listOfNotNull(product.text("name"), product.text("sku"), product.text("variantName")) + codes)
            .any { it.contains(term, ignoreCase = true) }
    }

    private fun fragment(record: JsonObject): JsonObject = buildJsonObject {
        put("__typename", JsonPrimitive("Product"))
        for ((key, value) in record) put(key, value)
        for (key in LISTS) if (record[key] == null) put(key, JsonArray(emptyList()))
        for (key in FLAGS) if (record[key] == null) put(key, JsonPrimitive(false))
        for (key in NULLABLE) if (record[key] == null) put(key, JsonNull)
        if (record["isActive"] == null) put("isActive", JsonPrimitive(true))
        put("inventoryLevels", CatalogProductRoutes.typedLevels(record))
    }

    fun register() {
        StubBackend.operation("Suggest") { op ->
            val term = op.variables["searchTerm"]?.jsonPrimitive?.content.orEmpty().trim()
            val types = op.variables["resultTypes"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            val limit = (op.variables["limit"] as? JsonPrimitive)?.intOrNull ?: 10
            val found = StubBackend.store.all(CatalogProductRoutes.PRODUCTS)
                .filter { it.text("isActive") != "false" && it.text("deletedAt") == null && matches(it, term) }
                .mapNotNull { product ->
                    val type = if (product.text("variantParentID") == null) "PRODUCT" else "VARIANT"
                    if (type in types) type to product else null
                }
                .take(limit)
            // Customers (the cart's customer search) come after the products, within the same limit.
            val customers = if ("CUSTOMER" in types) CustomerRoutes.matching(term).take(limit - found.size) else emptyList()
            buildJsonObject {
                put("suggest", buildJsonArray {
                    for ((type, product) in found) {
                        add(buildJsonObject {
                            put("type", JsonPrimitive(type))
                            put("suggestion", fragment(product))
                        })
                    }
                    for (customer in customers) {
                        add(buildJsonObject {
                            put("type", JsonPrimitive("CUSTOMER"))
                            put("suggestion", customer)
                        })
                    }
                })
            }
        }
    }
}
