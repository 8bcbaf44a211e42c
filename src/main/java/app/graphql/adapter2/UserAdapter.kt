/*
 * Reads and writes a User with five fields: email and images may be null, and the other three fall
 * back to c_2.w when absent. images is a nested object handled by ImageUrlsAdapter wrapped with
 * obj(false) and nullable(), so thumb and standard parsing stays in that adapter.
 */
package app.graphql.adapter2

import app.graphql.model.Images
import app.graphql.model.User
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.NullableStringAdapter
import l2.StringAdapter
import l2.nullable
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object UserAdapter : Adapter<User> {
   public val RESPONSE_KEYS: List<String> =
      listOf("username", "displayName", "email", "images", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
    var username: String? = null
    var displayName: String? = null
    var email: String? = null
    var images: Images? = null
    var id: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The wrapped adapter yields Images?, and the result goes into User as it is, with no
        // c_2.w fallback.
        3 -> images = ImageUrlsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // email and images pass through unchanged, so a missing key leaves them at their initial null.
    return User(
      username = username ?: c_2.w(reader, "username"),
      displayName = displayName ?: c_2.w(reader, "displayName"),
      email = email,
      images = images,
      id = id ?: c_2.w(reader, "id")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
    // Write order follows RESPONSE_KEYS, although fromJson accepts the names in any order.
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("images")
    ImageUrlsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.images)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
