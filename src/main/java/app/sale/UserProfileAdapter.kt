/*
 * Converts between the five-key user record and User3. i fills nullable locals per when case from
 * reader.W and ends on any other result. It then calls c_2.w for a still-null id, username or
 * displayName before building User3. u writes all five keys with their values through the same
 * per-field adapters used for reading.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object UserProfileAdapter : a_2<User3> {
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "username",
    "displayName",
    "email",
    "images"
  )


  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      User3 {
      var id: String? = null
  var username: String? = null
  var displayName: String? = null
  var email: String? = null
    var images: Images? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> id = c_2.a.i(reader, customScalarAdapters)
        1 -> username = c_2.a.i(reader, customScalarAdapters)
        2 -> displayName = c_2.a.i(reader, customScalarAdapters)
          // email uses c_2.e rather than the c_2.a used for the required strings, and it is not
          // null-checked below.
          3 -> email = c_2.e.i(reader, customScalarAdapters)
        // images goes through c_2.c wrapping ThumbAdapter2 with false, then c_2.b. This chain is
        // rebuilt on every read, and u builds the same chain so both directions match.
        4 -> images = c_2.b(c_2.c(ThumbAdapter2, false)).i(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only these three are checked; email and images may reach User3 as null.
    if (id == null) {
      com.google.common.util.concurrent.c_2.w(reader, "id")
    }
    if (username == null) {
      com.google.common.util.concurrent.c_2.w(reader, "username")
    }
    if (displayName == null) {
      com.google.common.util.concurrent.c_2.w(reader, "displayName")
    }

    return User3(
      id = id,
        username = username,
        displayName = displayName,
        email = email,
      images = images
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: User3
  ) {
    writer.y("id")
      c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("username")
      c_2.a.u(writer, customScalarAdapters, value.username)
      writer.y("displayName")
      c_2.a.u(writer, customScalarAdapters, value.displayName)
      writer.y("email")
      c_2.e.u(writer, customScalarAdapters, value.email)
      writer.y("images")
    c_2.b(c_2.c(ThumbAdapter2, false)).u(writer, customScalarAdapters,
        value.images)
  }
}
