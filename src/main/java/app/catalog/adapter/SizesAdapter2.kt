/*
 * Reads and writes a SkuImage whose only key, sizes, is a nested object handled by
 * ImageLinksAdapter. If the sizes key is missing, missingField throws after the loop. Writing
 * emits just the sizes pair inside the caller's object.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SizesAdapter2 : Adapter<SkuImage> {
  val names = listOf("sizes")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuImage {
    var sizes: Sizes? = null
    while(true) {
      when (reader.selectName(names)) {
        // If the sizes key is repeated, the last object read is kept.
        0 -> sizes = ImageLinksAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SkuImage(
      sizes = sizes ?: missingField(reader, "sizes"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SkuImage,
  ) {
    writer.name("sizes")
    ImageLinksAdapter.obj().toJson(writer, customScalarAdapters, value.sizes)
  }
}
