/*
 * Reads and writes a User with the same five fields as UserProfile; the only difference is that
 * images are ThumbnailImages handled by ThumbnailAdapter. id, username and displayName must be
 * present or reading stops with a NullPointerException, while email and images stay null when
 * absent.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object UserSummaryAdapter : a_2<User> {
    val FIELD_NAMES = listOf(
      "id",
      "username",
      "displayName",
      "email",
      "images",
    )

    /**
     * Loops until the value for FIELD_NAMES falls outside 0..4, then validates required fields in
     * declaration order, so with both id and username missing the id check fires first.
     */
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): User {
      var id: String? = null
      var username: String? = null
      var displayName: String? = null
      var email: String? = null
      var images: ThumbnailImages? = null
      while(true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> id = c_2.a.i(reader, customScalarAdapters)
          1 -> username = c_2.a.i(reader, customScalarAdapters)
          2 -> displayName = c_2.a.i(reader, customScalarAdapters)
          3 -> email = c_2.e.i(reader, customScalarAdapters)
          // Nested images use ThumbnailAdapter under c_2.c(..., false) and c_2.b, mirrored in u.
          4 -> images = c_2.b(c_2.c(ThumbnailAdapter, false)).i(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        com.google.common.util.concurrent.c_2.w(reader, "id")
        throw NullPointerException()
      }
      if (username == null) {
        com.google.common.util.concurrent.c_2.w(reader, "username")
        throw NullPointerException()
      }
      if (displayName == null) {
        com.google.common.util.concurrent.c_2.w(reader, "displayName")
        throw NullPointerException()
      }
      return User(
        id = id,
        username = username,
        displayName = displayName,
        email = email,
        images = images
      )
    }

    /**
     * Fields go out in list order, and the nullable email and images pass through c_2.e and the
     * wrapped adapter rather than being skipped.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: User) {
      writer.y("id")
      c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("username")
      c_2.a.u(writer, customScalarAdapters, value.username)
      writer.y("displayName")
      c_2.a.u(writer, customScalarAdapters, value.displayName)
      writer.y("email")
      c_2.e.u(writer, customScalarAdapters, value.email)
      writer.y("images")
      c_2.b(c_2.c(ThumbnailAdapter, false)).u(writer, customScalarAdapters, value.images)
    }
  }
