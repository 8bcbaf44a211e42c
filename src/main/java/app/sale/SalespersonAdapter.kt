/*
 * Converts a salesperson JSON object to a Salesperson and back. fromJson collects five fields in
 * any order, requires only id and displayName, and leaves email, imageSource and images null when
 * they are absent. toJson writes all five names in list order, each followed by its value through
 * the entry from Adapters that fromJson uses for the same field.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SalespersonAdapter : Adapter<Salesperson> {
  /**
   * These indexes match the when branches in fromJson, so the list and the branches must change
   * together when a field is added.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "email", "imageSource",
      "images")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Salesperson {
    var id: String? = null

    var displayName: String? = null

    var email: String? = null

    var imageSource: String? = null

    var images: Images3? = null

    // The loop ends at the first selectName result without a branch, and a repeated key overwrites
    // the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)

        1 -> displayName = Adapters.a.fromJson(reader, customScalarAdapters)

        2 -> email = Adapters.e.fromJson(reader, customScalarAdapters)

        3 -> imageSource = Adapters.e.fromJson(reader, customScalarAdapters)

        4 -> images = Adapters.b(Adapters.c(ImageSizesAdapter2, false)).fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }

    // id is checked before displayName, so if both are missing only id is reported.
    if (id == null) {
      c_2.w(reader, "id")
      throw NullPointerException()
    }

    if (displayName == null) {
      c_2.w(reader, "displayName")
      throw NullPointerException()
    }

    return Salesperson(
      id = id,
      displayName = displayName,
      email = email,
      imageSource = imageSource,
      images = images
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Salesperson
  ) {
    // Each field mirrors the adapter fromJson uses for it, so a written value reads back through
    // the same path. The nullable email, imageSource and images are passed on without a check.
    writer.y("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.y("displayName")
    Adapters.a.toJson(writer, customScalarAdapters, value.displayName)
    writer.y("email")
    Adapters.e.toJson(writer, customScalarAdapters, value.email)
    writer.y("imageSource")
    Adapters.e.toJson(writer, customScalarAdapters, value.imageSource)
    writer.y("images")
    Adapters.b(Adapters.c(ImageSizesAdapter2, false)).toJson(writer, customScalarAdapters,
        value.images)
  }
}
