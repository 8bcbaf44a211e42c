package stub

// GraphQL of the product catalog (LSPC) import: LspcCatalogSearch (catalog records whose name has the keyword or
// whose code is it, 20 a page), LspcVariantFamily (the members of a catalog product's
// family, by its matrixID), ImportNewLspcProduct and ImportProductsToExistingVariantGroup (createProductFromLSPCV2:
// each detail becomes a store product of the family) and LspcImportedProductDetails (those products by id).
// Store collections: "lspc_products" (catalog records in the shape the family query selects: id, xSeriesID, name,
// description, matrixID, brandID, prices, images, productCodes, variantAttributes) and, for what is made,
// CatalogProductRoutes.PRODUCTS (records in the GraphQL Product shape).

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID

object LspcRoutes {
    const val CATALOG = "lspc_products"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

    /** A catalog record as the family query selects it: unset optional fields null. */
    private fun member(record: JsonObject): JsonObject = buildJsonObject {
        for (key in listOf("id", "xSeriesID", "name", "description", "matrixID", "brandID", "prices", "images", "productCodes")) {
            put(key, record[key] ?: JsonNull)
        }
        put("variantAttributes", record["variantAttributes"] ?: JsonArray(emptyList()))
    }

    /**
     * Makes one store product per detail, all in one variant family: the family of the store products already named
     * [familyName] when [existing] is set and there is one, else a new family. A detail naming no catalog product
     * fails the whole call before anything is made.
     */
    private fun create(familyName: String?, details: List<JsonObject>, existing: Boolean): JsonElement {
        val products = StubBackend.store.all(CatalogProductRoutes.PRODUCTS)
        val sources = details.map { detail ->
            val lspcId = detail.text("lspcID")
            StubBackend.store.find(CATALOG, lspcId ?: "") ?: throw GraphQlFailure("no catalog product $lspcId")
        }
        val parentId = products.takeIf { existing }
            ?.firstOrNull { it.text("name") == familyName && it.text("variantParentID") != null }
            ?.text("variantParentID")
            ?: UUID.randomUUID().toString()
        val created = details.zip(sources).map { (detail, source) ->
            val id = UUID.randomUUID().toString()
            val attributes = detail.list("variantAttributes")
            val price = detail.text("priceIncludingTax") ?: detail.text("priceExcludingTax")
            val codes = detail.list("productCodes")
            StubBackend.store.add(CatalogProductRoutes.PRODUCTS, buildJsonObject {
                put("id", JsonPrimitive(id))
                put("name", JsonPrimitive(familyName ?: source.text("name")))
                put("variantName", JsonPrimitive(attributes.joinToString(" / ") { it.text("value") ?: "" }))
                put("variantParentID", JsonPrimitive(parentId))
                put("sku", JsonPrimitive(codes.firstOrNull()?.text("value") ?: id))
                put("description", source["description"] ?: JsonNull)
                put("productCodes", JsonArray(codes.map { code -> buildJsonObject {
                    put("__typename", JsonPrimitive("ProductCode"))
                    put("id", JsonPrimitive(UUID.randomUUID().toString()))
                    put("type", code["type"] ?: JsonNull)
                    put("code", code["value"] ?: JsonNull)
                } }))
                put(if (detail.text("priceIncludingTax") != null) "priceIncludingTax" else "priceExcludingTax",
                    price?.let { buildJsonObject { put("amount", JsonPrimitive(it)) } } ?: JsonNull)
                put("lspcID", JsonPrimitive(source.text("id")))
            })
            buildJsonObject {
                put("lspcID", JsonPrimitive(source.text("id")))
                put("productID", JsonPrimitive(id))
            }
        }
        return buildJsonObject {
            put("createProductFromLSPCV2", buildJsonObject { put("productsCreatedFromLSPC", JsonArray(created)) })
        }
    }

    private fun details(op: Operation): List<JsonObject> = op.variables["details"]?.jsonArray?.map { it.jsonObject } ?: emptyList()

    /** A catalog record as the search lists it: its EAN and UPC codes, the store product made from it, its kind. */
    private fun found(record: JsonObject): JsonObject = buildJsonObject {
        val codes = record.list("productCodes")
        fun code(type: String) = JsonPrimitive(codes.firstOrNull { it.text("type") == type }?.text("value") ?: "")
        put("name", record["name"] ?: JsonPrimitive(""))
        put("ean", code("EAN"))
        put("upc", code("UPC"))
        put("sku", record["sku"] ?: JsonPrimitive(""))
        put("brandName", record["brandName"] ?: JsonPrimitive(""))
        put("lspcId", record["id"] ?: JsonNull)
        put("image", record.list("images").firstOrNull()?.get("url") ?: JsonNull)
        put("productId", StubBackend.store.all(CatalogProductRoutes.PRODUCTS)
            .firstOrNull { it.text("lspcID") == record.text("id") }?.get("id") ?: JsonNull)
        put("classification", JsonPrimitive(if (record.list("variantAttributes").isEmpty()) "STANDARD" else "VARIANT"))
        put("variantAttributes", record["variantAttributes"] ?: JsonArray(emptyList()))
    }

    fun register() {
        StubBackend.operation("LspcCatalogSearch") { op ->
            val keyword = op.variables.text("code")?.trim().orEmpty()
            val brand = op.variables.text("brandName")
            val matches = StubBackend.store.all(CATALOG).filter { record ->
                (record.text("name")?.contains(keyword, ignoreCase = true) == true ||
                    record.list("productCodes").any { it.text("value") == keyword }) &&
                    (brand == null || record.text("brandName") == brand)
            }
            val from = op.variables.text("nextCursor")?.toIntOrNull() ?: 0
            val next = (from + 20).takeIf { it < matches.size }
            buildJsonObject {
                put("lspcSearch", buildJsonObject {
                    put("products", JsonArray(matches.drop(from).take(20).map(::found)))
                    put("nextToken", next?.let { JsonPrimitive(it.toString()) } ?: JsonNull)
                })
            }
        }
        StubBackend.operation("LspcVariantFamily") { op ->
            // An unknown catalog product has no family: the list is empty.
            val product = StubBackend.store.find(CATALOG, op.variables.text("lspcId") ?: "")
            val family = product?.let { p -> StubBackend.store.all(CATALOG).filter { it.text("matrixID") == p.text("matrixID") } }
            buildJsonObject { put("lspcVariantFamily", JsonArray(family.orEmpty().map(::member))) }
        }
        StubBackend.operation("ImportNewLspcProduct") { op ->
            create(op.variables.text("productName"), details(op), existing = false)
        }
        StubBackend.operation("ImportProductsToExistingVariantGroup") { op ->
            create(op.variables.text("variantGroupName"), details(op), existing = true)
        }
        StubBackend.operation("LspcImportedProductDetails") { op ->
            val ids = (op.variables["ids"] as? JsonArray)?.map { it.jsonPrimitive.content }
            val products = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).filter { ids == null || it.text("id") in ids }
            buildJsonObject {
                put("products", buildJsonObject {
                    put("products", JsonArray(products.map { p -> buildJsonObject {
                        put("__typename", JsonPrimitive("Product"))
                        for (key in listOf("id", "name", "variantName", "sku", "imageThumbnailURL", "skuImageThumbnailURL",
                            "priceIncludingTax", "priceExcludingTax")) put(key, p[key] ?: JsonNull)
                        put("productSuppliers", p["productSuppliers"] ?: JsonArray(emptyList()))
                    } }))
                })
            }
        }
    }
}
