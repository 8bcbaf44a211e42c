/*
 * Handles the paged picklists result, a single optional picklistsPaged field. It is delegated to
 * PicklistPageAdapter with false in Adapters.c, using the same wrapping on read and write.
 */
package app.picklist.adapters

import app.picklist.PicklistsPaged
import app.picklist.PicklistsPagedData
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PicklistsPagedDataAdapter : Adapter<PicklistsPagedData> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  PicklistsPagedData {
  // Stays null when branch 0 never runs, so PicklistsPagedData can be built without a page.
  var _picklistsPaged: PicklistsPaged? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _picklistsPaged = Adapters.b(Adapters.c(PicklistPageAdapter, false)).fromJson(
     reader,
     customScalarAdapters
    ) as PicklistsPaged

    else -> break
   }
  }

  return PicklistsPagedData(picklistsPaged = _picklistsPaged)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: PicklistsPagedData,
 ) {

  // The field name given to y is the same string as in RESPONSE_NAMES, and the two must stay
  // equal.
  writer.y("picklistsPaged")
  Adapters.b(Adapters.c(PicklistPageAdapter, false)).toJson(
   writer, customScalarAdapters, value.picklistsPaged
  )
 }

 val RESPONSE_NAMES = listOf("picklistsPaged")

}
