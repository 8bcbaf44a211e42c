/*
 * Converts an Images value to and from the JSON fields thumb and standard. fromJson reads names
 * from inside an already opened object, and toJson writes bare name/value pairs, so opening and
 * closing the object is left to the caller.
 */
package app.graphql.adapter2

import app.graphql.model.Images
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ImageUrlsAdapter : Adapter<Images> {
   /**
    * Order matters here: a selectName result of 0 selects thumb and 1 selects standard in
    * fromJson.
    */
   public val RESPONSE_KEYS: List<String> =
      listOf("thumb", "standard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images {
    var thumb: String? = null
    var standard: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> thumb = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> standard = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either field still null after the loop is replaced by c_2.w, called with the reader and that
    // field's name.
    return Images(
      thumb = thumb ?: c_2.w(reader, "thumb"),
      standard = standard ?: c_2.w(reader, "standard")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Images) {
    writer.name("thumb")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    writer.name("standard")
    StringAdapter.toJson(writer, customScalarAdapters, value.standard)
  }
}
