/*
 * Reads and writes an Images1 whose only field is the required string "thumb". fromJson rejects an
 * object that lacks it, and toJson writes just that name and value.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ThumbAdapter3 : Adapter<Images1> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("thumb")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Images1 {
    var thumb: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> thumb = Adapters.a.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // An absent thumb leaves the local null, so c_2.w receives the field name and then a
    // NullPointerException is thrown.
    if (thumb == null) {
      c_2.w(reader, "thumb")
      throw NullPointerException()
    }

    return Images1(thumb = thumb)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Images1
  ) {
    // No beginObject or endObject is called here, so any enclosing object is left to the caller.
    writer.name("thumb")
    Adapters.a.toJson(writer, customScalarAdapters, value.thumb)
  }
}
