/*
 * Converts a UserWithImageSource to and from a six-field record. It reads the same user fields as
 * UserSummaryAdapter plus an optional imageSource string, and handles images with
 * ImageSizesAdapter2 under the alias ImagesAdapter. Reading collects each field into a local and
 * fails on a missing id, username or displayName before building the result. u writes all six
 * fields in list order.
 */
package app.sale

import app.sale.ImageSizesAdapter2 as ImagesAdapter

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object UserWithImageSourceAdapter : a_2<UserWithImageSource> {
    /**
     * imageSource is index 5, so adding a field means extending both this list and the when
     * branches in i.
     */
    val FIELD_NAMES = listOf(
      "id",
      "username",
      "displayName",
      "email",
      "images",
      "imageSource",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): UserWithImageSource {
      var id: String? = null
      var username: String? = null
      var displayName: String? = null
      var email: String? = null
      var images: Images3? = null
      var imageSource: String? = null
      while(true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> id = c_2.a.i(reader, customScalarAdapters)
          1 -> username = c_2.a.i(reader, customScalarAdapters)
          2 -> displayName = c_2.a.i(reader, customScalarAdapters)
          3 -> email = c_2.e.i(reader, customScalarAdapters)
          4 -> images = c_2.b(c_2.c(ImagesAdapter, false)).i(reader, customScalarAdapters)
          // imageSource uses c_2.e like email and is never checked, so it can stay null.
          5 -> imageSource = c_2.e.i(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run in the order id, username, displayName, and the first missing one is named to
      // c_2.w before the NullPointerException.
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
      return UserWithImageSource(
        id = id,
        username = username,
        displayName = displayName,
        email = email,
        images = images,
        imageSource = imageSource
      )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: UserWithImageSource) {
      writer.y("id")
      c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("username")
      c_2.a.u(writer, customScalarAdapters, value.username)
      writer.y("displayName")
      c_2.a.u(writer, customScalarAdapters, value.displayName)
      writer.y("email")
      c_2.e.u(writer, customScalarAdapters, value.email)
      writer.y("images")
      c_2.b(c_2.c(ImagesAdapter, false)).u(writer, customScalarAdapters, value.images)
      writer.y("imageSource")
      c_2.e.u(writer, customScalarAdapters, value.imageSource)
    }
  }
