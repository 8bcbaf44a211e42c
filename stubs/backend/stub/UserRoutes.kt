package stub

// GraphQL Users of the retail host: the retailer's users, searched by name or email. Store
// collection "users": records in the GraphQL User shape (id, username, displayName, email,
// images { thumb standard }). The search term matches any of username, displayName and email,
// ignoring case; an absent or null term returns every user.

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object UserRoutes {
    const val USERS = "users"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("Users") { op ->
            val term = op.variables.text("searchTerm")?.lowercase()
            val users = StubBackend.store.all(USERS).filter { user ->
                term == null || listOf("username", "displayName", "email").any { user.text(it)?.lowercase()?.contains(term) == true }
            }
            val cursor = users.lastOrNull()?.text("id") ?: ""
            buildJsonObject {
                put("users", buildJsonObject {
                    put("users", JsonArray(users))
                    put("totalCount", JsonPrimitive(users.size))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", JsonPrimitive(users.firstOrNull()?.text("id") ?: ""))
                        put("endCursor", JsonPrimitive(cursor))
                        put("hasNextPage", JsonPrimitive(false))
                    })
                })
            }
        }
    }
}
