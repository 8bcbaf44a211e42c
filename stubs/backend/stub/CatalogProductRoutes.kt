package stub

// GraphQL product details of the lightbox host: StandardProduct (one product by id) and
// VariantProduct (the children of a variant family, with the family's SKU images), each with the
// outlets and the custom fields shown in the UI. Store collections: "catalog_products" (records in
// the GraphQL Product shape of the ProductSummary fragment), "outlets" (id, name, deleted_at),
// "custom_fields" (name, title, type, application) and "sku_images" (id, parentId, images).

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object CatalogProductRoutes {
    const val PRODUCTS = "catalog_products"
    const val CUSTOM_FIELDS = "custom_fields"
    const val SKU_IMAGES = "sku_images"

    /** Fields of the ProductSummary fragment that are lists, and the ones that are booleans. */
    private val LISTS = listOf("productCodes", "tags", "images", "skuImages", "inventoryLevels", "customFields", "productSuppliers")
    private val FLAGS = listOf("hasVariants", "hasInventory")
    private val NULLABLE = listOf(
        "variantName", "description", "brand", "productType", "priceIncludingTax", "priceExcludingTax",
        "variantParentID", "supplier", "supplierCode", "supplyPrice", "productCategory", "binLocations",
    )

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    /** The stored products whose SKU or one of whose product codes is [code] (the scans' look-up). */
    fun withCode(code: String): List<JsonObject> = StubBackend.store.all(PRODUCTS).filter { product ->
        product.text("sku") == code || (product["productCodes"] as? JsonArray).orEmpty().any { (it as? JsonObject)?.text("code") == code }
    }

    /** A stored product as the fragment selects it: unset lists empty, unset flags false, the rest null. */
    fun summary(record: JsonObject): JsonObject = buildJsonObject {
        put("__typename", JsonPrimitive("Product"))
        for ((key, value) in record) put(key, value)
        for (key in LISTS) if (record[key] == null) put(key, JsonArray(emptyList()))
        for (key in FLAGS) if (record[key] == null) put(key, JsonPrimitive(false))
        for (key in NULLABLE) if (record[key] == null) put(key, JsonNull)
        // The fragment reads productCodes { __typename id type code }: a code without an id goes by the code itself.
        put("productCodes", JsonArray((record["productCodes"] as? JsonArray).orEmpty().map { code -> JsonObject(mapOf(
            "__typename" to JsonPrimitive("ProductCode"), "id" to (code.jsonObject["code"] ?: JsonNull)) + code.jsonObject) }))
    }

    /** A stored product's inventory levels as MobileSellingProduct reads them (inventoryLevels { __typename … }). */
    fun typedLevels(record: JsonObject): JsonArray = JsonArray((record["inventoryLevels"] as? JsonArray).orEmpty()
        .map { JsonObject(mapOf("__typename" to JsonPrimitive("InventoryLevels")) + it.jsonObject) })

    /** outlets(after: "0", first: 1000, includeDeleted: false). */
    private fun outlets(): JsonObject = buildJsonObject {
        put("outlets", JsonArray(
            StubBackend.store.all("outlets")
                .filter { it["deleted_at"].let { d -> d == null || d is JsonNull } }
                .take(1000)
                .map { buildJsonObject {
                    put("__typename", JsonPrimitive("Outlet"))
                    put("id", it["id"] ?: JsonNull)
                    put("name", it["name"] ?: JsonNull)
                } },
        ))
    }

    /** customFields(entity: PRODUCT, onlyVisibleInUI: true). */
    private fun customFields(): JsonArray = JsonArray(
        StubBackend.store.all(CUSTOM_FIELDS)
            .filter { it["visibleInUI"]?.jsonPrimitive?.content != "false" }
            .map { buildJsonObject {
                put("__typename", JsonPrimitive("CustomField"))
                put("name", it["name"] ?: JsonNull)
                put("title", it["title"] ?: JsonNull)
                put("type", it["type"] ?: JsonNull)
                put("application", it["application"] ?: JsonNull)
            } },
    )

    fun register() {
        StubBackend.operation("StandardProduct") { op ->
            val id = op.variables.text("id")
            val product = StubBackend.store.all(PRODUCTS).firstOrNull { it.text("id") == id }
            buildJsonObject {
                // An unknown id gives a null product, as the backend answers.
                put("product", product?.let(::summary) ?: JsonNull)
                put("outlets", outlets())
                put("customFields", customFields())
            }
        }
        StubBackend.operation("VariantProduct") { op ->
            val parentId = op.variables.text("variantParentIDString")
            val imagesOf = op.variables.text("variantParentID")
            val children = StubBackend.store.all(PRODUCTS).filter { it.text("variantParentID") == parentId }.take(210)
            buildJsonObject {
                put("products", buildJsonObject { put("products", JsonArray(children.map(::summary))) })
                put("outlets", outlets())
                put("skuImages", JsonArray(
                    StubBackend.store.all(SKU_IMAGES).filter { it.text("parentId") == imagesOf }.map { image ->
                        buildJsonObject {
                            put("__typename", JsonPrimitive("SKUImage"))
                            put("id", image["id"] ?: JsonNull)
                            put("images", image["images"] ?: JsonArray(emptyList()))
                        }
                    },
                ))
                put("customFields", customFields())
            }
        }
    }
}
