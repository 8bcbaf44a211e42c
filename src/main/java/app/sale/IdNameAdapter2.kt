/*
 * Maps a Register to and from a JSON object holding two string fields, id and name, both handled
 * by Adapters.StringAdapter; toJson emits them in RESPONSE_NAMES order.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object IdNameAdapter2: Adapter<Register> {
  public val RESPONSE_NAMES: List<String> = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Register {
    var id: String? = null
    var name: String? = null
    while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
    }
    // A key that never appeared leaves its variable null, and the elvis then takes the value from
    // c_2.w, called with the reader and that JSON key.
    return Register(
      id = id ?: c_2.w(reader, "id"),
      name = name ?: c_2.w(reader, "name")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Register) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
