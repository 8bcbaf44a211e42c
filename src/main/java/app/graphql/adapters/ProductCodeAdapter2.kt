/*
 * Maps a product code object between GraphQL JSON and ProductCode2. fromJson fills type and code
 * in any order until the reader runs out of names, and both are required. toJson writes them back
 * as bare pairs, type first.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object ProductCodeAdapter2 : Adapter<ProductCode2> {
  val RESPONSE_NAMES: List<String> = listOf(
    "type",
    "code",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCode2 {
    var type: String? = null
    var code: String? = null

    while (true) {
      // A type or code still missing at the end of the object is passed to c_2.w along with its
      // name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        else -> return ProductCode2(
          type = type ?: c_2.w(reader, "type"),
          code = code ?: c_2.w(reader, "code")
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCode2) {
    writer.name("type")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
