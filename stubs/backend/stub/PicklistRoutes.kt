/*
 * Registers one handler per GraphQL operation name on StubBackend, each reading its variables from
 * op.variables and its records from StubBackend.store. The update helper merges the changed fields
 * over the stored record. It sets updatedAt to the current epoch milliseconds as text, replaces
 * the record and wraps it with __typename Picklist. typed gives JsonNull for anything that is not
 * an object. PicklistsPaged filters by outlet and by pickable, then sorts by the camel-cased
 * orderBy field as text, so created_at sorts on createdAt. Its cursors are plain offsets: after 2
 * and limit 3 over 6 matches gives endCursor 5 and hasNextPage true.
 */
package stub

// GraphQL picklist operations of the retail host: PicklistsPaged, PickList, AssignPicklistUser,
// SavePicklist, UpdatePicklistLineItem, CompletePicklist and FulfilPicklist. Store collection
// "picklists": records in the PicklistFragment shape (id, type, state, note, createdAt, updatedAt,
// pickable, outlet { id name }, user { id username displayName email }, sale { … }, lineItems
// [{ id, quantity, pickedQuantity, note, saleLineItem { … } }]); users are looked up in "users".
// Each update names its picklist by id and answers the changed picklist, or null for an unknown id;
// FulfilPicklist records a fulfilment in "fulfillments" and answers the sale's fulfilments.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

object PicklistRoutes {
    const val PICKLISTS = "picklists"
    const val FULFILLMENTS = "fulfillments"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun typed(element: JsonElement?, typename: String): JsonElement =
        (element as? JsonObject)?.let { JsonObject(it + ("__typename" to JsonPrimitive(typename))) } ?: JsonNull

    /** Changes the picklist the variable names, stamps updatedAt and answers it as updatePicklist. */
    private fun update(op: Operation, idKey: String = "picklistId", change: (JsonObject) -> Map<String, JsonElement>): JsonElement {
        val picklist = StubBackend.store.find(PICKLISTS, op.variables.text(idKey) ?: "")
            ?: return buildJsonObject { put("updatePicklist", JsonNull) }
        val changed = JsonObject(picklist + change(picklist) + ("updatedAt" to JsonPrimitive(System.currentTimeMillis().toString())))
        StubBackend.store.replace(PICKLISTS, changed)
        return buildJsonObject { put("updatePicklist", typed(changed, "Picklist")) }
    }

    fun register() {
        StubBackend.operation("PicklistsPaged") { op ->
            val pickable = (op.variables["pickable"] as? JsonPrimitive)?.booleanOrNull
            val orderBy = op.variables.text("orderBy")?.let { key -> key.split('_').mapIndexed { i, w -> if (i == 0) w else w.replaceFirstChar(Char::uppercase) }.joinToString("") }
            var matching = StubBackend.store.all(PICKLISTS).filter { picklist ->
                (picklist["outlet"] as? JsonObject)?.text("id") == op.variables.text("outletId") &&
                    (pickable == null || (picklist["pickable"] as? JsonPrimitive)?.booleanOrNull == pickable)
            }
            if (orderBy != null) {
                matching = matching.sortedBy { it.text(orderBy) ?: "" }
                if (op.variables.text("direction") == "DESC") matching = matching.reversed()
            }
            val offset = op.variables.text("after")?.toIntOrNull() ?: 0
            val limit = (op.variables["limit"] as? JsonPrimitive)?.intOrNull ?: matching.size
            val page = matching.drop(offset).take(limit)
            buildJsonObject {
                put("picklistsPaged", buildJsonObject {
                    put("picklists", JsonArray(page.map { typed(it, "Picklist") }))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", offset.toString())
                        put("endCursor", (offset + page.size).toString())
                        put("hasNextPage", offset + page.size < matching.size)
                    })
                })
            }
        }

        StubBackend.operation("PickList") { op ->
            buildJsonObject { put("picklist", typed(StubBackend.store.find(PICKLISTS, op.variables.text("picklistId") ?: ""), "Picklist")) }
        }

        StubBackend.operation("AssignPicklistUser") { op ->
            val userId = op.variables.text("userId") ?: ""
            val user = StubBackend.store.find("users", userId) ?: buildJsonObject { put("id", userId) }
            update(op) { mapOf("state" to JsonPrimitive("IN_PROGRESS"), "user" to user) }
        }

        StubBackend.operation("SavePicklist") { op ->
            update(op) { mapOf("state" to JsonPrimitive("IN_PROGRESS"), "note" to (op.variables["note"] ?: JsonNull)) }
        }

        StubBackend.operation("CompletePicklist") { op ->
            update(op) { mapOf("state" to JsonPrimitive("COMPLETE"), "note" to (op.variables["note"] ?: JsonNull)) }
        }

        StubBackend.operation("UpdatePicklistLineItem") { op ->
            val lineItemId = op.variables.text("lineItemId")
            val quantity = op.variables["lineItemQuantity"] ?: JsonNull
            update(op) { picklist ->
                val lineItems = (picklist["lineItems"] as? JsonArray).orEmpty().map { item ->
                    item as JsonObject
                    if (item.text("id") == lineItemId) JsonObject(item + ("pickedQuantity" to quantity)) else item
                }
                mapOf("state" to JsonPrimitive("IN_PROGRESS"), "lineItems" to JsonArray(lineItems))
            }
        }

        StubBackend.operation("FulfilPicklist") { op ->
            val picklist = StubBackend.store.find(PICKLISTS, op.variables.text("picklistID") ?: "")
            buildJsonObject {
                if (picklist == null) {
                    put("fulfilPicklist", JsonNull)
                    return@buildJsonObject
                }
                val saleId = (picklist["sale"] as? JsonObject)?.text("id")
                val now = System.currentTimeMillis().toString()
                StubBackend.store.add(FULFILLMENTS, buildJsonObject {
                    put("id", "f" + (StubBackend.store.all(FULFILLMENTS).size + 1))
                    put("saleId", saleId)
                    put("picklistId", picklist["id"]!!)
                    put("type", op.variables["fulfilmentType"] ?: JsonNull)
                    put("createdAt", now)
                    put("updatedAt", now)
                    put("status", "COMPLETE")
                })
                val fulfillments = StubBackend.store.all(FULFILLMENTS).filter { it.text("saleId") == saleId }
                    .map { f -> typed(JsonObject(f.filterKeys { it in setOf("id", "createdAt", "updatedAt", "status") }), "Fulfillment") }
                put("fulfilPicklist", buildJsonObject { put("fulfillments", JsonArray(fulfillments)) })
            }
        }
    }
}
