package stub

// GraphQL SellingCreateOrUpdateCustomer of the retail host: creates a customer from the input, or
// changes the stored one when the input names its id. Store collection "customers": records in
// the GraphQL Customer shape (id, code, firstName, lastName, customerGroup, companyName, contact,
// onAccountLimit, balance, deletedAt). An unknown id answers null. The customer search (Suggest with
// resultType CUSTOMER, see SuggestRoutes) finds the stored customers through matching().

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CustomerRoutes {
    const val CUSTOMERS = "customers"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    /** Customers not deleted whose name, company, code, email, mobile or phone contains [term] (ignoring case). */
    fun matching(term: String): List<JsonObject> = StubBackend.store.all(CUSTOMERS).filter { customer ->
        val contact = customer["contact"] as? JsonObject ?: JsonObject(emptyMap())
        customer.text("deletedAt") == null && listOfNotNull(
            listOfNotNull(customer.text("firstName"), customer.text("lastName")).joinToString(" "),
            customer.text("companyName"), customer.text("code"),
            contact.text("email"), contact.text("mobile"), contact.text("phone"),
        ).any { it.contains(term, ignoreCase = true) }
    }

    fun register() {
        StubBackend.operation("SellingCreateOrUpdateCustomer") { op ->
            val input = op.variables["customer"] as? JsonObject ?: JsonObject(emptyMap())
            val id = input.text("id")
            val existing = id?.let { StubBackend.store.find(CUSTOMERS, it) }
            buildJsonObject {
                if (id != null && existing == null) {
                    put("customerCreateOrUpdate", JsonNull)
                    return@buildJsonObject
                }
                val newId = id ?: "c-${StubBackend.store.all(CUSTOMERS).size + 1}"
                val old = existing ?: JsonObject(emptyMap())
                fun field(key: String) = input.text(key) ?: old.text(key)
                val contact = old["contact"] as? JsonObject ?: JsonObject(emptyMap())
                val customer = buildJsonObject {
                    put("__typename", "Customer")
                    put("id", newId)
                    put("code", input.text("customerCode") ?: old.text("code") ?: newId.uppercase())
                    put("firstName", field("firstName"))
                    put("lastName", field("lastName"))
                    put("customerGroup", old["customerGroup"] ?: buildJsonObject { put("id", "g-1"); put("groupId", "1"); put("name", "All Customers") })
                    put("companyName", input.text("companyName") ?: old.text("companyName"))
                    put("contact", buildJsonObject {
                        put("email", input.text("email") ?: contact.text("email"))
                        put("mobile", input.text("mobile") ?: contact.text("mobile"))
                        put("phone", input.text("phone") ?: contact.text("phone"))
                        put("fullPhysicalAddress", contact.text("fullPhysicalAddress"))
                        put("fullPostalAddress", contact.text("fullPostalAddress"))
                    })
                    put("onAccountLimit", JsonNull)
                    put("balance", old["balance"] ?: buildJsonObject { put("amount", "0") })
                    put("deletedAt", JsonNull)
                }
                if (existing == null) StubBackend.store.add(CUSTOMERS, customer) else StubBackend.store.replace(CUSTOMERS, customer)
                put("customerCreateOrUpdate", buildJsonObject { put("data", customer) })
            }
        }
    }
}
