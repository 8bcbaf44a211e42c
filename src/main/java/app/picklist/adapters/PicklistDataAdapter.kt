/*
 * Handles the top level of the picklist query, a single optional picklist field. It is parsed by
 * PicklistNodeAdapter, which is passed with true in Adapters.c and rewinds the reader while
 * parsing.
 */
package app.picklist.adapters

import app.picklist.PicklistData
import app.picklist.PicklistNode
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PicklistDataAdapter : Adapter<PicklistData> {

 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  PicklistData {
  var _picklist: PicklistNode? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _picklist = Adapters.b(Adapters.c(PicklistNodeAdapter, true)).fromJson(
     reader,
     customScalarAdapters
    ) as PicklistNode?

    else -> break
   }
  }

  // A missing picklist field yields PicklistData with picklist null.
  return PicklistData(picklist = _picklist)
 }

 override fun toJson(
  writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PicklistData,
 ) {
  // toJson uses the same wrapped adapter as fromJson, so both sides agree on the field's shape.
  writer.y("picklist")
  Adapters.b(Adapters.c(PicklistNodeAdapter, true)).toJson(
   writer, customScalarAdapters, value.picklist)
 }

 val RESPONSE_NAMES = listOf("picklist")
}
