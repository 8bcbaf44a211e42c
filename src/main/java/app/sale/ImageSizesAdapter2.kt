package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

/**
 * Reads and writes Images3; both standard and thumb are required strings.
 */
internal object ImageSizesAdapter2 : Adapter<Images3> {
  private val KEYS = listOf("standard", "thumb")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images3 {
    var standard: String? = null
    var thumb: String? = null
    while (true) {
      // Branch numbers follow KEYS order; any other result ends the loop and builds Images3,
      // passing a missing field to c_2.w.
      when (reader.selectName(KEYS)) {
        0 -> standard = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumb = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Images3(
            standard = standard ?: c_2.w(reader, "standard"),
            thumb = thumb ?: c_2.w(reader, "thumb")
        )
      }
    }
  }

  /**
   * Always writes both names, in KEYS order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Images3) {
    writer.name("standard")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.standard)
    writer.name("thumb")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.thumb)
  }
}
