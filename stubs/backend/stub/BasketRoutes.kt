/*
 * Computes each line's unit price from the store's "products" price, or from its override divided
 * by one plus the tax rate when the retailer's tax_exclusive is "false". It then scales every unit
 * price by one minus a single discount fraction and rounds it to cents. Tax is that unit times the
 * rate, rounded to cents, then multiplied by quantity. For example, price 10 with rate 0.15,
 * quantity 2 and a 10 percentage discount gives unit 9.00 and unit tax 1.35. That line then has
 * total_price 18.00, total_tax 2.70 and total_discount 2.00. A tax_removal entry drops a line's
 * tax only when its rate_id matches the product's tax id.
 */
package stub

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The basket calculation (POST /api/3.0/basket). Each item's product comes from the store's
 * "products" ({id, price without tax, tax_id}) and its tax from "taxes" ({id, name, rate}); the
 * conditions apply: price_overrides (unit price of a line, with tax where the store's "retailer" is not
 * tax_exclusive), sale_discount (percentage or amount, spread over the lines by their value), tax_removal
 * (a rate taken off some lines). An unknown product gives 400. Amounts are rounded to cents per unit.
 */
object BasketRoutes {
    private fun dec(v: Any?) = BigDecimal((v as JsonPrimitive).content)
    private fun cents(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP)

    fun register() {
        StubBackend.route("POST", "/api/3.0/basket") { call, _ ->
            val request = call.json()
            val conditions = request["conditions"]?.jsonArray.orEmpty().map { it.jsonObject }
            fun condition(type: String) = conditions.firstOrNull { it["type"]?.jsonPrimitive?.content == type }?.get("value")
            val overrides = (condition("price_overrides") as? JsonArray).orEmpty()
                .associate { it.jsonObject["item_id"]!!.jsonPrimitive.content to dec(it.jsonObject["value"]) }
            val removed = (condition("tax_removal") as? JsonArray).orEmpty().flatMap { r ->
                r.jsonObject["line_item_ids"]!!.jsonArray.map { it.jsonPrimitive.content to r.jsonObject["rate_id"]!!.jsonPrimitive.content }
            }.toSet()
            val taxInclusive = StubBackend.store.all("retailer").firstOrNull()?.get("tax_exclusive")?.jsonPrimitive?.content == "false"
            val items = request["items"]!!.jsonArray.map { it.jsonObject }
            val lines = items.map { item ->
                val product = item["product"]!!.jsonObject
                val productId = product["id"]!!.jsonPrimitive.content
                val record = StubBackend.store.find("products", productId)
                    ?: return@route StubBackend.error(400, "product $productId not found")
                val tax = record["tax_id"]?.jsonPrimitive?.content?.let { StubBackend.store.find("taxes", it) }
                val lineId = item["id"]!!.jsonPrimitive.content
                val lineTax = tax?.takeUnless { (lineId to it["id"]!!.jsonPrimitive.content) in removed }
                // An override is the price the retailer shows: with the product's tax where the retailer's prices include tax.
                val override = overrides[lineId]?.let { value ->
                    if (tax == null || !taxInclusive) value else value.divide(BigDecimal.ONE + dec(tax["rate"]), 10, RoundingMode.HALF_UP)
                }
                Line(lineId, productId, dec(product["quantity"]), dec(record["price"]), override ?: dec(record["price"]), lineTax)
            }
            // The sale discount, as a fraction of each line's value.
            val gross = lines.fold(BigDecimal.ZERO) { acc, l -> acc + l.unit * l.quantity }
            val discount = condition("sale_discount")?.jsonObject
            val fraction = when (discount?.get("type")?.jsonPrimitive?.content) {
                "percentage" -> dec(discount["value"]).divide(BigDecimal(100))
                "amount" -> if (gross.signum() == 0) BigDecimal.ZERO else dec(discount["value"]).divide(gross, 10, RoundingMode.HALF_UP)
                else -> BigDecimal.ZERO
            }
            val computed = lines.map { l ->
                val unit = cents(l.unit * (BigDecimal.ONE - fraction))
                val rate = l.tax?.get("rate")?.let { dec(it) } ?: BigDecimal.ZERO
                val unitTax = cents(unit * rate)
                val originalTax = cents(l.original * rate)
                Triple(l, unit, unitTax) to originalTax
            }
            val amount = computed.fold(BigDecimal.ZERO) { acc, (t, _) -> acc + t.second * t.first.quantity }
            val taxTotal = computed.fold(BigDecimal.ZERO) { acc, (t, _) -> acc + t.third * t.first.quantity }
            val body = buildJsonObject {
                put("request_id", request["request_id"] ?: JsonNull)
                put("totals", buildJsonObject {
                    put("amount", amount); put("tax", taxTotal); put("totalIncludingTax", amount + taxTotal)
                })
                put("taxes", buildJsonArray {
                    computed.filter { it.first.first.tax != null }.groupBy { it.first.first.tax!!["id"]!!.jsonPrimitive.content }.forEach { (id, group) ->
                        val tax = group.first().first.first.tax!!
                        add(buildJsonObject {
                            put("id", id); put("name", tax["name"] ?: JsonNull); put("rate", tax["rate"] ?: JsonNull)
                            put("tax", group.fold(BigDecimal.ZERO) { acc, (t, _) -> acc + t.third * t.first.quantity })
                        })
                    }
                })
                put("sale_discount", JsonNull)
                put("available_promotions", JsonNull)
                put("promo_code_validations", JsonNull)
                put("items", buildJsonArray {
                    computed.forEach { (t, originalTax) ->
                        val (l, unit, unitTax) = t
                        add(buildJsonObject {
                            put("id", l.id)
                            put("product", buildJsonObject {
                                put("id", l.productId); put("original_price", l.original); put("original_tax", originalTax)
                                put("final_price", unit); put("final_tax", unitTax); put("loyalty_value", JsonNull)
                                put("adjustments", JsonArray(emptyList()))
                            })
                            put("quantity", l.quantity)
                            put("total_price", unit * l.quantity)
                            put("total_tax", unitTax * l.quantity)
                            put("total_discount", (l.original - unit) * l.quantity)
                            put("tax_components", buildJsonArray {
                                l.tax?.let { tax -> add(buildJsonObject { put("rate_id", tax["id"]!!); put("total", unitTax * l.quantity) }) }
                            })
                            put("warning", JsonNull)
                        })
                    }
                })
            }
            StubBackend.json(body)
        }
    }

    private class Line(val id: String, val productId: String, val quantity: BigDecimal, val original: BigDecimal, val unit: BigDecimal, val tax: JsonObject?)

    private fun kotlinx.serialization.json.JsonObjectBuilder.put(key: String, value: BigDecimal) = put(key, JsonPrimitive(value))
}
