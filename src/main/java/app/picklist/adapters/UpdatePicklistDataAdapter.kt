/*
 * Maps the data of the update-picklist result, one optional updatePicklist field. It is parsed by
 * UpdatePicklistResultAdapter, which rewinds the reader and is passed with true in Adapters.c.
 */
package app.picklist.adapters

import app.picklist.UpdatePicklistBody
import app.picklist.UpdatePicklistData2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistDataAdapter : Adapter<UpdatePicklistData2> {

 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePicklistData2 {
  // Null when the field never matched, which gives UpdatePicklistData2 without a body.
  var _updatePicklist: UpdatePicklistBody? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _updatePicklist =
     Adapters.b(Adapters.c(UpdatePicklistResultAdapter, true)).fromJson(
      reader, customScalarAdapters
     ) as UpdatePicklistBody
    else -> break
   }
  }
  return UpdatePicklistData2(updatePicklist = _updatePicklist)
 }


 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: UpdatePicklistData2
 ) {
  // Uses the same key string as RESPONSE_NAMES and the same wrapped adapter as fromJson.
  writer.y("updatePicklist")
  Adapters.b(Adapters.c(UpdatePicklistResultAdapter, true)).toJson(
   writer, customScalarAdapters, value.updatePicklist
  )
 }

 val RESPONSE_NAMES = listOf("updatePicklist")
}
