/*
 * Outermost adapter of the sales chain: it reads the optional "sales" field through
 * SalesConnectionAdapter and returns SalesData. No field is required here, so an absent or null
 * "sales" simply yields a null connection.
 */
package app.sales.adapter

import app.sales.api.SalesConnection
import app.sales.api.SalesData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SalesDataAdapter : Adapter<SalesData> {
    val RESPONSE_NAMES: List<String> = listOf("sales")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesData {
      var sales: SalesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside obj(false), so a JSON null is accepted before any object
          // braces are expected.
          0 -> sales = SalesConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SalesData(
        sales = sales
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesData) {
      writer.name("sales")
      SalesConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sales)
    }
}
