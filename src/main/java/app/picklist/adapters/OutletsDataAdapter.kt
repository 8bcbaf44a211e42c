/*
 * Wraps the outlets query result, which has one optional outlets field. That field is delegated to
 * OutletConnectionAdapter with false in Adapters.c, like the other adapters here that do no
 * rewinding.
 */
package app.picklist.adapters

import app.picklist.OutletConnection
import app.picklist.OutletsData
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletsDataAdapter : Adapter<OutletsData> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletsData {
  // Left null when the field is missing, which gives OutletsData with no connection instead of an
  // error.
  var _outlets: OutletConnection? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _outlets = Adapters.b(Adapters.c(OutletConnectionAdapter, false)).fromJson(reader, customScalarAdapters) as OutletConnection?
    else -> break
   }
  }
  return OutletsData(outlets = _outlets)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: OutletsData,
 ) {
  writer.y("outlets")
  Adapters.b(Adapters.c(OutletConnectionAdapter, false)).toJson(writer, customScalarAdapters, value.outlets)
 }

 val RESPONSE_NAMES = listOf("outlets")
}
