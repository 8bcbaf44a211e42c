/*
 * Converts a sale object to and from Sale, nesting an Outlet through OutletAdapter and an optional
 * list of picklists through PicklistItemAdapter. id, __typename and outlet are required and fall
 * back to c_2.w when absent. picklists has no such fallback and stays null.
 */
package app.sales.adapter

import app.sales.api.Outlet
import app.sales.api.Picklist
import app.sales.api.Sale
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object SaleAdapter : Adapter<Sale> {
    val RESPONSE_NAMES: List<String> = listOf("id", "__typename", "outlet", "picklists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sale {
      var id: String? = null
      var typename: String? = null
      var outlet: Outlet? = null
      var picklists: List<Picklist>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> outlet = OutletAdapter.obj(false).fromJson(reader, customScalarAdapters)
          // obj(true) buffers each picklist object so PicklistItemAdapter can rewind and read it a
          // second time; obj(false) here would break that second read. nullable() lets the whole
          // array be JSON null, but every element inside must be an object.
          3 -> picklists = PicklistItemAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Sale(
        id = id ?: c_2.w(reader, "id"),
        typename = typename ?: c_2.w(reader, "__typename"),
        outlet = outlet ?: c_2.w(reader, "outlet"),
        picklists = picklists
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sale) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("outlet")
      OutletAdapter.obj(false).toJson(writer, customScalarAdapters, value.outlet)
      writer.name("picklists")
      // A null value.picklists is still written under its name, through the nullable() wrapper.
      PicklistItemAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.picklists)
    }
}
