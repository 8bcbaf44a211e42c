package stub

// GraphQL SalesHistory and Sale of the sales-history host, read from the store collection "sales":
// records in the GraphQL Sale shape (id, saleDate, invoiceNumber, status, note, outlet { id name
// currencySymbol currency }, user { id }, customer { id }, priceTotalTaxInclusive { amount },
// cashDiscount { amount }, serviceFee { amount }, tipAmount { amount }, returnFor, lineItems ...).
// SalesHistory answers, newest sale first, the page ($after as an offset, $first, 50 by default) of the
// sales that match the filter's include fields (userID, outletID, customerID, statuses, textContent
// against the invoice number and the note); Sale answers one sale, or null for an unknown id.
// Outlets (the sales filters' outlet options) answers the page ($after as an offset, 50 a page) of the store's
// "outlets" records that are not deleted, as { id name }.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object SalesHistoryRoutes {
    const val SALES = "sales"

    private fun JsonElement?.text(key: String): String? =
        ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun typed(element: JsonElement?, typename: String): JsonElement =
        (element as? JsonObject)?.let { JsonObject(it + ("__typename" to JsonPrimitive(typename))) } ?: JsonNull

    private fun matches(sale: JsonObject, include: JsonObject?): Boolean {
        if (include == null) return true
        val statuses = (include["statuses"] as? JsonArray)?.map { (it as JsonPrimitive).content }
        val text = include.text("textContent")?.lowercase()
        return (include.text("userID") == null || sale["user"].text("id") == include.text("userID")) &&
            (include.text("outletID") == null || sale["outlet"].text("id") == include.text("outletID")) &&
            (include.text("customerID") == null || sale["customer"].text("id") == include.text("customerID")) &&
            (statuses == null || sale.text("status") in statuses) &&
            (text == null || listOfNotNull(sale.text("invoiceNumber"), sale.text("note")).any { text in it.lowercase() })
    }

    fun register() {
        StubBackend.operation("SalesHistory") { op ->
            val include = (op.variables["filter"] as? JsonObject)?.get("include") as? JsonObject
            val matching = StubBackend.store.all(SALES).filter { matches(it, include) }
                .sortedByDescending { it.text("saleDate") }
            val offset = op.variables.text("after")?.toIntOrNull() ?: 0
            val first = op.variables.text("first")?.toIntOrNull() ?: 50
            val page = matching.drop(offset).take(first)
            buildJsonObject {
                put("sales", buildJsonObject {
                    put("sales", JsonArray(page.map { typed(it, "Sale") }))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", offset.toString())
                        put("endCursor", (offset + page.size).toString())
                        put("hasNextPage", offset + page.size < matching.size)
                    })
                })
            }
        }

        StubBackend.operation("Outlets") { op ->
            val outlets = StubBackend.store.all("outlets").filter { it.text("deleted_at") == null }
            val offset = op.variables.text("after")?.toIntOrNull() ?: 0
            val page = outlets.drop(offset).take(50)
            buildJsonObject {
                put("outlets", buildJsonObject {
                    put("pageInfo", buildJsonObject {
                        put("endCursor", (offset + page.size).toString())
                        put("hasNextPage", offset + page.size < outlets.size)
                    })
                    put("outlets", JsonArray(page.map { outlet ->
                        buildJsonObject { put("__typename", "Outlet"); put("id", outlet.text("id")); put("name", outlet.text("name")) }
                    }))
                })
            }
        }

        StubBackend.operation("Sale") { op ->
            buildJsonObject { put("sale", typed(StubBackend.store.find(SALES, op.variables.text("saleId") ?: ""), "Sale")) }
        }
    }
}
