/*
 * Converts an outlet object with id, name and __typename to and from Outlet. All three are
 * required strings, matched by their index in RESPONSE_NAMES and written back in that same order.
 */
package app.sales.adapter

import app.sales.api.Outlet
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object OutletAdapter : Adapter<Outlet> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlet {
      var id: String? = null
      var name: String? = null
      var typename: String? = null
      // selectName gives the position of the next listed name in RESPONSE_NAMES, and any other
      // result, as at the end of the object, leaves the loop. Fields not in the list set no
      // variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field never seen leaves its variable null, and that field's value then comes from c_2.w
      // instead.
      return Outlet(
        id = id ?: c_2.w(reader, "id"),
        name = name ?: c_2.w(reader, "name"),
        typename = typename ?: c_2.w(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Outlet) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
