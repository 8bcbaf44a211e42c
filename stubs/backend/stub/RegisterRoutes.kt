package stub

// GraphQL registers of the retail host for selling: SellingRegisters (the retailer's registers, a
// page after the given cursor) and GetSellingRegister (one register by id, null when unknown). Store
// collection "registers": records in the GraphQL Register shape (__typename "Register", id, name,
// outlet { __typename "Outlet", id name currency currencySymbol attributes { addCustomerPrompt
// lowStockWarning } }, openSequenceID, receiptTemplate, cashManagedPaymentTypeID, isOpen). The cursor
// is a register's id; "0" or none starts at the first.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull

object RegisterRoutes {
    const val REGISTERS = "registers"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("SellingRegisters") { op ->
            val all = StubBackend.store.all(REGISTERS)
            val after = op.variables.text("after")
            val from = all.indexOfFirst { it.text("id") == after } + 1
            val size = (op.variables["first"] as? JsonPrimitive)?.intOrNull ?: all.size
            val page = all.drop(from).take(size)
            buildJsonObject {
                put("registers", buildJsonObject {
                    put("registers", JsonArray(page))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", JsonPrimitive(page.firstOrNull()?.text("id") ?: ""))
                        put("endCursor", JsonPrimitive(page.lastOrNull()?.text("id") ?: ""))
                        put("hasNextPage", JsonPrimitive(from + page.size < all.size))
                    })
                })
            }
        }
        StubBackend.operation("GetSellingRegister") { op ->
            buildJsonObject { put("register", StubBackend.store.find(REGISTERS, op.variables.text("id") ?: "") ?: JsonNull) }
        }
    }
}
