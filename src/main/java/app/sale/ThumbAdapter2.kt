package app.sale

import app.data.adapter.Adapter
import app.data.adapter.Adapters
import app.data.adapter.CustomScalarAdapters
import app.data.json.JsonReader
import app.data.json.JsonWriter
import com.google.common.util.concurrent.c_2

internal object ThumbAdapter2 : Adapter<Images> {
  private val KEYS = listOf("thumb")
  /**
   * Only the thumb key is matched; the loop returns on any other selectName result.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images {
    var thumb: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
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
