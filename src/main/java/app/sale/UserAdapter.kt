/*
 * Converts a user object to and from Salesperson2. read maps five named fields through per-field
 * adapters and insists only on id and displayName; email, imageSource and images may be absent and
 * stay null. write emits all five names in list order and passes nulls through the same adapters
 * used for reading. The nested images go through ImageSizesAdapter2 under the local alias
 * ProductImagesAdapter.
 */
package app.sale

import app.sale.ImageSizesAdapter2 as ProductImagesAdapter

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object UserAdapter : a_2<Salesperson2> {
  val userFieldNames = listOf("id", "displayName", "email", "imageSource", "images")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Salesperson2 {
    var id: String? = null
    var displayName: String? = null
    var email: String? = null
    var imageSource: String? = null
    var images: Images3? = null
    // Each branch number is the field's position in userFieldNames; any other result ends the
    // loop, and a repeated field keeps its last value.
    while(true) {
      when(reader.W(userFieldNames)) {
        0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
        1 -> displayName = l2.c_2.a.i(reader, customScalarAdapters)
        2 -> email = l2.c_2.e.i(reader, customScalarAdapters)
        3 -> imageSource = l2.c_2.e.i(reader, customScalarAdapters)
        4 -> images = l2.c_2.b(l2.c_2.c(ProductImagesAdapter, false)).i(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Required fields must have been present in the response
    if (id == null) {
      com.google.common.util.concurrent.c_2.w(reader, "id")
      throw NullPointerException()
    }
    if (displayName == null) {
      com.google.common.util.concurrent.c_2.w(reader, "displayName")
      throw NullPointerException()
    }
    // Optional values pass through as read, so a user with no email yields email = null rather
    // than an error.
    return Salesperson2(
      id = id,
      displayName = displayName,
      email = email,
      imageSource = imageSource,
      images = images
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Salesperson2,
  ) {
    writer.y("id")
    l2.c_2.a.u(writer, customScalarAdapters, value.id)
    writer.y("displayName")
    l2.c_2.a.u(writer, customScalarAdapters, value.displayName)
    writer.y("email")
    l2.c_2.e.u(writer, customScalarAdapters, value.email)
    writer.y("imageSource")
    l2.c_2.e.u(writer, customScalarAdapters, value.imageSource)
    writer.y("images")
    l2.c_2.b(l2.c_2.c(ProductImagesAdapter, false)).u(writer, customScalarAdapters,
        value.images)
  }
}
