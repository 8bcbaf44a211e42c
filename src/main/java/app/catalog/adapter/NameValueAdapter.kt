/*
 * Converts a JSON object with the string keys name and value to and from a VariantOption. Reading
 * collects both keys in any order and then requires both of them. Writing emits them as bare
 * name/value pairs and opens no object of its own, so the caller must already be inside an object.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NameValueAdapter : Adapter<VariantOption> {
  val names = listOf("name", "value")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VariantOption {
    var name: String? = null
    var `value`: String? = null
    while(true) {
      // Each branch number is that key's position in names, so reordering the list means
      // renumbering the branches. A repeated key overwrites the earlier value.
      when (reader.selectName(names)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> `value` = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VariantOption(
      name = name ?: missingField(reader, "name"),
      value = value ?: missingField(reader, "value"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VariantOption,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
