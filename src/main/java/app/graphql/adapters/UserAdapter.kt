/*
 * Converts a user between GraphQL response JSON and User. fromJson reads id, username, displayName
 * and email in any order and builds the User when the object's names are exhausted. toJson writes
 * the same four fields back as bare pairs in RESPONSE_NAMES order. Only email may be null.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object UserAdapter : Adapter<User> {
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "username",
    "displayName",
      "email",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
    var id: String? = null
    var username: String? = null
    var displayName: String? = null
    var email: String? = null

    while (true) {
      // Each index is a position in RESPONSE_NAMES, and a later duplicate name replaces the
      // earlier value. A missing id, username or displayName goes to c_2.w with its name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> username = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> displayName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // email uses the nullable string adapter on both read and write and has no c_2.w fallback.
        3 -> email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> return User(
            id = id ?: c_2.w(reader, "id"),
            username = username ?: c_2.w(reader, "username"),
            displayName = displayName ?: c_2.w(reader, "displayName"),
            email = email,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("username")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("displayName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("email")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
  }

}
