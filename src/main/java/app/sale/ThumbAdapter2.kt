/*
 * Converts Images, which carries a single thumb string, to and from JSON. fromJson stores thumb
 * when selectName returns 0 and, on any other result, builds Images, passing an unset thumb to
 * c_2.w. toJson writes only the thumb field.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

internal object ThumbAdapter2 : Adapter<Images> {
  private val KEYS = listOf("thumb")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images {
    var thumb: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        // A repeated thumb key overwrites the earlier value.
        0 -> thumb = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Images(thumb = thumb ?: c_2.w(reader, "thumb"))
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Images) {
    writer.name("thumb")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.thumb)
  }
}
