package stub

// GraphQL ProductGetItemsSoldByOutlet of the lightbox host: how many of a product each outlet sold
// between two dates. Store collection "sales": records in the GraphQL Sale shape (id, status,
// saleDate as ISO-8601 text, outlet { id name }, lineItems [{ product { id }, quantity, isReturn }]).
// Returns count against the sold quantity; voided sales count nothing.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import java.math.BigDecimal
import java.time.OffsetDateTime

object ItemsSoldRoutes {
    const val SALES = "sales"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("ProductGetItemsSoldByOutlet") { op ->
            val input = op.variables["input"] as JsonObject
            val productId = input.text("productID")
            val from = OffsetDateTime.parse(input.text("dateFrom"))
            val to = OffsetDateTime.parse(input.text("dateTo"))
            val counts = linkedMapOf<String, BigDecimal>()
            for (sale in StubBackend.store.all(SALES)) {
                if (sale.text("status") == "VOIDED") continue
                val date = OffsetDateTime.parse(sale.text("saleDate"))
                if (date.isBefore(from) || date.isAfter(to)) continue
                val outletId = (sale["outlet"] as? JsonObject)?.text("id") ?: continue
                for (item in (sale["lineItems"] as? JsonArray).orEmpty()) {
                    item as JsonObject
                    if ((item["product"] as? JsonObject)?.text("id") != productId) continue
                    val quantity = BigDecimal(item.text("quantity") ?: "0")
                    val signed = if (item.text("isReturn") == "true") quantity.negate() else quantity
                    counts[outletId] = (counts[outletId] ?: BigDecimal.ZERO) + signed
                }
            }
            buildJsonObject {
                put("productGetItemsSoldByOutlet", buildJsonObject {
                    put("itemsSoldByOutlet", JsonArray(counts.map { (outletId, count) ->
                        buildJsonObject {
                            put("outletID", JsonPrimitive(outletId))
                            put("itemsSoldCount", JsonPrimitive(count.toPlainString()))
                        }
                    }))
                })
            }
        }
    }
}
