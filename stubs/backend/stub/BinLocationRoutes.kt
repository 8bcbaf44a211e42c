package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * GraphQL bin locations and stock adjustments of products:
 * - BinLocationSubLevelsByOutletId, CreateSubLevelWithValue: the named sub-levels (aisle 1, bay 2,
 *   shelf 3, bin 4) of outlets, store collection "bin_location_sublevels" ({id, outletId, level, name}).
 * - AssignProductToBinLocationSubLevels, ReassignProductToBinLocationSubLevels,
 *   ProductRemoveFromBinLocation: a product's bin location at an outlet, "product_bin_locations"
 *   ({id, productID, outletID, sublevels: [sublevel ids]}); unknown sub-levels or locations give null.
 * - CreateBraroLin (stock adjustments): each entry adds its quantity (negative for stock taken out)
 *   to the product's current amount at the outlet in "inventory" ({product_id, outlet_id,
 *   current_amount}) and is kept in "stock_adjustments".
 */
object BinLocationRoutes {
    private const val SUBLEVELS = "bin_location_sublevels"
    private const val LOCATIONS = "product_bin_locations"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun newId() = java.util.UUID.randomUUID().toString()

    /** The sub-level ids of [input]'s list [key] ([{id, level}]), or null when one is unknown at [outlet]. */
    private fun sublevelIds(input: JsonObject, key: String, outlet: String): List<String>? {
        val ids = input[key]?.jsonArray?.map { it.jsonObject.text("id").orEmpty() } ?: return null
        val known = StubBackend.store.all(SUBLEVELS).filter { it.text("outletId") == outlet }.mapNotNull { it.text("id") }
        return ids.takeIf { known.containsAll(it) }
    }

    fun register() {
        StubBackend.operation("BinLocationSubLevelsByOutletId") { op ->
            val outlets = op.variables["outletIds"]?.let { if (it is JsonArray) it.map { o -> o.jsonPrimitive.content } else null }
            buildJsonObject {
                put("binLocationSublevels", JsonArray(StubBackend.store.all(SUBLEVELS).filter { outlets == null || it.text("outletId") in outlets }))
            }
        }
        StubBackend.operation("CreateSubLevelWithValue") { op ->
            val input = op.variables["input"]!!.jsonObject
            val outlet = input.text("outletID").orEmpty()
            val level = input["level"]!!.jsonPrimitive.content.toInt()
            val name = input.text("name").orEmpty()
            val existing = StubBackend.store.all(SUBLEVELS).firstOrNull {
                it.text("outletId") == outlet && it.text("level") == level.toString() && it.text("name") == name
            }
            val id = existing?.text("id") ?: newId().also { id ->
                StubBackend.store.add(SUBLEVELS, buildJsonObject {
                    put("id", JsonPrimitive(id))
                    put("outletId", JsonPrimitive(outlet))
                    put("level", JsonPrimitive(level))
                    put("name", JsonPrimitive(name))
                })
            }
            buildJsonObject { put("binLocationSublevelCreate", buildJsonObject { put("id", JsonPrimitive(id)) }) }
        }
        StubBackend.operation("AssignProductToBinLocationSubLevels") { op ->
            val input = op.variables["input"]!!.jsonObject
            val product = input.text("productID").orEmpty()
            val outlet = input.text("outletID").orEmpty()
            val ids = sublevelIds(input, "sublevels", outlet)
            if (ids != null) {
                StubBackend.store.add(LOCATIONS, buildJsonObject {
                    put("id", JsonPrimitive(newId()))
                    put("productID", JsonPrimitive(product))
                    put("outletID", JsonPrimitive(outlet))
                    put("sublevels", JsonArray(ids.map(::JsonPrimitive)))
                })
            }
            buildJsonObject {
                put("assignProductToBinLocationBySublevels", if (ids == null) JsonNull else buildJsonObject { put("productID", JsonPrimitive(product)) })
            }
        }
        StubBackend.operation("ReassignProductToBinLocationSubLevels") { op ->
            val input = op.variables["input"]!!.jsonObject
            val origin = StubBackend.store.find(LOCATIONS, input.text("originBinLocationID").orEmpty())
            val ids = sublevelIds(input, "destinationSublevels", input.text("outletID").orEmpty())
            val moved = if (origin != null && ids != null && origin.text("productID") == input.text("productID")) {
                JsonObject(origin + ("sublevels" to JsonArray(ids.map(::JsonPrimitive)))).also { StubBackend.store.replace(LOCATIONS, it) }
            } else null
            buildJsonObject {
                put("reassignProductBinLocationBySublevels", moved?.let { buildJsonObject { put("destinationBinLocationID", it["id"]!!) } } ?: JsonNull)
            }
        }
        StubBackend.operation("ProductRemoveFromBinLocation") { op ->
            val input = (op.variables["input"] ?: op.variables).jsonObject
            val location = StubBackend.store.find(LOCATIONS, input.text("binLocationID").orEmpty())
                ?.takeIf { it.text("productID") == input.text("productID") }
            if (location != null) StubBackend.store.all(LOCATIONS).remove(location)
            buildJsonObject {
                put("removeProductFromBinLocation", location?.let {
                    buildJsonObject {
                        put("productID", it["productID"]!!)
                        put("binLocationID", it["id"]!!)
                    }
                } ?: JsonNull)
            }
        }
        StubBackend.operation("CreateBraroLin") { op ->
            val adjustments = op.variables["braroLin"]!!.jsonArray.map { it.jsonObject }
            val done = adjustments.map { adjustment ->
                val product = adjustment.text("productID").orEmpty()
                val outlet = adjustment.text("outletID").orEmpty()
                val quantity = adjustment.text("quantity")!!.toBigDecimal()
                val inventory = StubBackend.store.all("inventory")
                val i = inventory.indexOfFirst { it.text("product_id") == product && it.text("outlet_id") == outlet }
                val current = if (i >= 0) inventory[i].text("current_amount")?.toBigDecimal() ?: java.math.BigDecimal.ZERO else java.math.BigDecimal.ZERO
                val level = buildJsonObject {
                    put("product_id", JsonPrimitive(product))
                    put("outlet_id", JsonPrimitive(outlet))
                    put("current_amount", JsonPrimitive(current + quantity))
                }
                if (i >= 0) inventory[i] = JsonObject(inventory[i] + level) else inventory.add(level)
                val id = newId()
                StubBackend.store.add("stock_adjustments", JsonObject(adjustment + ("id" to JsonPrimitive(id))))
                buildJsonObject { put("id", JsonPrimitive(id)) }
            }
            buildJsonObject { put("createBraroLin", JsonArray(done)) }
        }
    }
}
