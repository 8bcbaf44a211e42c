/*
 * Each handler first lets Auth.reject answer a rejected call, then reads the JSON body and answers
 * through StubBackend.json or StubBackend.error. Every code conflict is decided by owner, which
 * scans the products not marked deleted for one holding the code as SKU or product code, skipping
 * the id given as except. create checks the name, then the SKU pattern, then the SKU's owner, then
 * repeated and taken codes, so only the first failure is reported. It writes the product both in
 * the REST shape and in the GraphQL shape. bulk gathers every action's result in a map and writes
 * only after the loop, so a failing action returns before any store change. Each written record
 * gets nextVersion, one above the highest version VersionedRoutes.maxVersion reports for products.
 * generateSku counts up from 10000, so with 10000 used and 10001 taken the first name gets 10002.
 */
package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.intOrNull
import okhttp3.mockwebserver.MockResponse

/**
 * Adding and editing products on the products REST API, with its checks, on the store's "products"
 * collection (records as the sync reads them: id, name, sku, product_codes [{id, type, code}], images,
 * version…) and "inventory" ({product_id, outlet_id, current_amount…}):
 * - POST /api/2.0/products: creates a product (also in "catalog_products", which the GraphQL product queries
 *   read); a taken SKU or name, or codes repeated in the request, give 422 with the products error body ({error, fields}).
 * - POST /api/2.0/products/actions/bulk: applies add/update/remove code, update basic, add/remove/sort
 *   image actions in order (codes also on the product's "catalog_products" record); an unknown product id gives 404
 *   and changes nothing.
 * - POST /api/2.0/products/actions/generate_sku: one free numeric SKU per product name, none of the
 *   used ones nor any taken by a product.
 * - POST /api/2.0/products/actions/check_sku_availability and check_product_codes: whether codes are
 *   taken by another product.
 */
object ProductEditRoutes {
    private const val TAKEN = "Already exists for your retailer"

    fun register() {
        StubBackend.route("POST", "/api/2.0/products") { call, _ -> create(call) }
        StubBackend.route("POST", "/api/2.0/products/actions/bulk") { call, _ -> bulk(call) }
        StubBackend.route("POST", "/api/2.0/products/actions/generate_sku") { call, _ -> generateSku(call) }
        StubBackend.route("POST", "/api/2.0/products/actions/check_sku_availability") { call, _ ->
            Auth.reject(call) ?: run {
                val sku = call.json()["sku"]?.jsonPrimitive?.content.orEmpty()
                StubBackend.json(buildJsonObject { put("data", JsonPrimitive(owner(sku, null) == null)) })
            }
        }
        StubBackend.route("POST", "/api/2.0/products/actions/check_product_codes") { call, _ -> checkCodes(call) }
    }

    private fun products() = StubBackend.store.all("products").filter { it["deleted_at"].let { d -> d == null || d is JsonNull } }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun codesOf(product: JsonObject): List<String> =
        listOfNotNull(product.string("sku")) +
            ((product["product_codes"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.string("code") } ?: emptyList())

    /** The id of the product (other than [except]) that holds [code] as its SKU or one of its codes. */
    private fun owner(code: String, except: String?): String? =
        products().firstOrNull { it.string("id") != except && code in codesOf(it) }?.string("id")

    private fun fieldsError(
        error: String,
        name: String? = null,
        nameId: String? = null,
        sku: String? = null,
        skuId: String? = null,
        duplicates: String? = null,
    ): MockResponse = StubBackend.json(buildJsonObject {
        put("error", JsonPrimitive(error))
        put("fields", buildJsonObject {
            put("name", JsonPrimitive(name))
            put("name_existing_id", JsonPrimitive(nameId))
            put("sku", JsonPrimitive(sku))
            put("sku_existing_id", JsonPrimitive(skuId))
            put("duplicate_product_codes", JsonPrimitive(duplicates))
            put("product_codes", JsonNull)
        })
    }, 422)

    private fun nextVersion(): Long = VersionedRoutes.maxVersion("products") + 1

    private fun create(call: Call): MockResponse {
        Auth.reject(call)?.let { return it }
        val body = call.json()
        val name = body.string("name").orEmpty()
        val sku = body.string("sku").orEmpty()
        if (name.isBlank()) return StubBackend.error(400, "name is required")
        products().firstOrNull { it.string("name") == name }?.let {
            return fieldsError("Invalid request", name = TAKEN, nameId = it.string("id"))
        }
        if (!Regex("[^\\s]+").matches(sku)) return fieldsError("Invalid request", sku = "Does not match pattern [^\\s]+")
        owner(sku, null)?.let { return fieldsError("Invalid request", sku = TAKEN, skuId = it) }
        val codes = body["product_codes"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
        val repeated = codes.mapNotNull { it.string("code") }.let { all -> all.filter { c -> all.count { it == c } > 1 }.distinct() }
        val taken = codes.mapNotNull { it.string("code") }.filter { owner(it, null) != null }
        if (repeated.isNotEmpty() || taken.isNotEmpty()) {
            return fieldsError("Product codes must be unique.", duplicates = (repeated + taken).distinct().joinToString(","))
        }
        val id = java.util.UUID.randomUUID().toString()
        val storedCodes = codes.map { code -> JsonObject(code + ("id" to JsonPrimitive(java.util.UUID.randomUUID().toString()))) }
        StubBackend.store.add("products", buildJsonObject {
            put("id", JsonPrimitive(id))
            put("variant_parent_id", JsonPrimitive(""))
            put("name", JsonPrimitive(name))
            put("variant_name", JsonPrimitive(name))
            put("description", body["description"] ?: JsonNull)
            put("sku", JsonPrimitive(sku))
            put("image_url", JsonPrimitive(""))
            put("has_inventory", body["has_inventory"] ?: JsonPrimitive(true))
            put("is_composite", JsonPrimitive(false))
            put("deleted_at", JsonNull)
            put("supply_price", body["supply_price"] ?: JsonNull)
            put("price_including_tax", body["price_including_tax"] ?: JsonNull)
            put("price_excluding_tax", body["price_excluding_tax"] ?: JsonNull)
            put("product_codes", JsonArray(storedCodes))
            put("images", body["images"] ?: JsonArray(emptyList()))
            put("version", JsonPrimitive(nextVersion()))
        })
        // The same product as the GraphQL product queries read it (CatalogProductRoutes), prices as money amounts.
        StubBackend.store.add(CatalogProductRoutes.PRODUCTS, buildJsonObject {
            put("id", JsonPrimitive(id))
            put("name", JsonPrimitive(name))
            put("sku", JsonPrimitive(sku))
            put("description", body["description"] ?: JsonNull)
            put("hasInventory", body["has_inventory"] ?: JsonPrimitive(true))
            for ((field, key) in listOf("supplyPrice" to "supply_price", "priceIncludingTax" to "price_including_tax", "priceExcludingTax" to "price_excluding_tax")) {
                put(field, (body[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }
                    ?.let { buildJsonObject { put("amount", JsonPrimitive(it.content)) } } ?: JsonNull)
            }
            put("productCodes", JsonArray(storedCodes.map { code ->
                buildJsonObject {
                    put("__typename", JsonPrimitive("ProductCode"))
                    put("id", code["id"]!!)
                    put("type", code["type"] ?: JsonNull)
                    put("code", code["code"] ?: JsonNull)
                }
            }))
        })
        body["inventory"]?.jsonArray?.forEach { level ->
            StubBackend.store.add("inventory", JsonObject(level.jsonObject + ("product_id" to JsonPrimitive(id))))
        }
        return StubBackend.json(buildJsonObject {
            put("data", JsonArray(listOf(JsonPrimitive(id))))
            put("version", JsonNull)
        })
    }

    private fun bulk(call: Call): MockResponse {
        Auth.reject(call)?.let { return it }
        val actions = kotlinx.serialization.json.Json.parseToJsonElement(call.body).jsonArray.map { it.jsonObject }
        val changed = mutableMapOf<String, JsonObject>()
        for (action in actions) {
            val id = action.string("product_id").orEmpty()
            val product = changed[id] ?: products().firstOrNull { it.string("id") == id }
                ?: return StubBackend.error(404, "no product $id")
            val data = action["data"]?.jsonObject ?: JsonObject(emptyMap())
            val codes = (product["product_codes"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
            val images = (product["images"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
            val updated: Map<String, JsonElement> = when (action.string("action")) {
                "add_code" -> {
                    val code = data.string("code").orEmpty()
                    owner(code, id)?.let { return fieldsError("Product codes must be unique.", duplicates = code) }
                    product + ("product_codes" to JsonArray(codes + buildJsonObject {
                        put("id", JsonPrimitive(java.util.UUID.randomUUID().toString()))
                        put("type", data["type"] ?: JsonNull)
                        put("code", JsonPrimitive(code))
                    }))
                }
                "update_code" -> {
                    val code = data.string("code").orEmpty()
                    owner(code, id)?.let { return fieldsError("Product codes must be unique.", duplicates = code) }
                    product + ("product_codes" to JsonArray(codes.map {
                        if (it.string("id") == data.string("code_id")) JsonObject(it + mapOf("code" to JsonPrimitive(code), "type" to (data["type"] ?: JsonNull))) else it
                    }))
                }
                "remove_code" -> product + ("product_codes" to JsonArray(codes.filter { it.string("id") != data.string("code_id") }))
                "update_basic" -> product + data.filterValues { it !is JsonNull }
                "add_image" -> product + ("images" to JsonArray(images + JsonObject(data + ("id" to JsonPrimitive(java.util.UUID.randomUUID().toString())))))
                "remove_image" -> product + ("images" to JsonArray(images.filter { it.string("id") != data.string("image_id") }))
                "sort_image" -> {
                    val moved = images.firstOrNull { it.string("id") == data.string("image_id") }
                        ?: return StubBackend.error(404, "no image ${data.string("image_id")}")
                    val rest = (images - moved).toMutableList()
                    rest.add((data["index"]?.jsonPrimitive?.intOrNull ?: 0).coerceIn(0, rest.size), moved)
                    product + ("images" to JsonArray(rest))
                }
                else -> return StubBackend.error(400, "unknown action ${action.string("action")}")
            }
            changed[id] = JsonObject(updated)
        }
        changed.values.forEach { StubBackend.store.replace("products", JsonObject(it + ("version" to JsonPrimitive(nextVersion())))) }
        // The GraphQL product queries read the same product (CatalogProductRoutes): its codes follow a code action.
        actions.filter { it.string("action").orEmpty().endsWith("_code") }.mapNotNull { it.string("product_id") }.distinct().forEach { id ->
            val catalog = StubBackend.store.find(CatalogProductRoutes.PRODUCTS, id) ?: return@forEach
            val codes = (changed[id]!!["product_codes"] as? JsonArray).orEmpty().map { code ->
                buildJsonObject { put("__typename", JsonPrimitive("ProductCode")); code.jsonObject.forEach { (k, v) -> put(k, v) } }
            }
            StubBackend.store.replace(CatalogProductRoutes.PRODUCTS, JsonObject(catalog + ("productCodes" to JsonArray(codes))))
        }
        return StubBackend.json(buildJsonObject { put("data", JsonArray(changed.keys.map(::JsonPrimitive))) })
    }

    private fun generateSku(call: Call): MockResponse {
        Auth.reject(call)?.let { return it }
        val body = call.json()
        val names = body["product_names"]?.jsonArray ?: return StubBackend.error(400, "product_names is required")
        val used = body["used_skus"]?.jsonArray?.map { it.jsonPrimitive.content }?.toMutableSet() ?: mutableSetOf()
        var next = 10000
        val skus = names.map {
            while (next.toString() in used || owner(next.toString(), null) != null) next++
            next.toString().also { sku -> used.add(sku) }
        }
        return StubBackend.json(buildJsonObject {
            put("data", JsonArray(skus.map(::JsonPrimitive)))
            put("version", JsonNull)
        })
    }

    private fun checkCodes(call: Call): MockResponse {
        Auth.reject(call)?.let { return it }
        val body = call.json()
        val productId = body.string("product_id")
        val codes = body["product_codes"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        val unavailable = codes.mapNotNull { code -> owner(code, productId)?.let { code to it } }
        return StubBackend.json(buildJsonObject {
            put("data", buildJsonObject {
                put("unavailable_product_codes", JsonArray(unavailable.map { (code, owner) ->
                    buildJsonObject {
                        put("code", JsonPrimitive(code))
                        put("product_id", JsonPrimitive(owner))
                    }
                }))
            })
        })
    }
}
