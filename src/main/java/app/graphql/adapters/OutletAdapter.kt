/*
 * Maps an outlet sublevel between GraphQL JSON and Sublevel. fromJson reads id, outletId, level
 * and name in any order, and toJson writes them back in RESPONSE_NAMES order. All four fields are
 * required, so an object missing any of them ends in c_2.w with that field's name.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object OutletAdapter : Adapter<Sublevel> {
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "outletId",
      "level",
    "name",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sublevel {
    var id: String? = null
    var outletId: String? = null
    var level: Int? = null
    var name: String? = null

    while (true) {
      // Indexes follow RESPONSE_NAMES, and a name seen twice keeps its last value. An empty object
      // goes straight to the else branch with every field still null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> outletId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // level is read as an Int, and toJson writes it back with the same IntAdapter.
        2 -> level = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        else -> return Sublevel(
            id = id ?: c_2.w(reader, "id"),
            outletId = outletId ?: c_2.w(reader, "outletId"),
            level = level ?: c_2.w(reader, "level"),
            name = name ?: c_2.w(reader, "name")
        )
      }
    }
  }

  /**
   * Writes the four pairs without enclosing braces, in the same order as RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sublevel) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("outletId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.outletId)
    writer.name("level")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.level)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
