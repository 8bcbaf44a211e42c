/*
 * Plays the same role as UpdatePicklistDataAdapter, but for UpdatePicklistMutationData, with
 * UpdatePicklistMutationResultAdapter producing an UpdatePicklistWrapper2 for the one
 * updatePicklist field. Both directions build the wrapped adapter the same way.
 */
package app.picklist.adapters

import app.picklist.UpdatePicklistMutationData
import app.picklist.UpdatePicklistWrapper2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistMutationAdapter : Adapter<UpdatePicklistMutationData> {

 override fun fromJson(
  reader: JsonReader, customScalarAdapters: CustomScalarAdapters
 ): UpdatePicklistMutationData {
  // Left null when updatePicklist is absent, so the result holds no wrapper.
  var _updatePicklist: UpdatePicklistWrapper2? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _updatePicklist = Adapters.b(Adapters.c(UpdatePicklistMutationResultAdapter, true))
     .fromJson(reader, customScalarAdapters) as UpdatePicklistWrapper2

    else -> break
   }
  }
  return UpdatePicklistMutationData(updatePicklist = _updatePicklist)

 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: UpdatePicklistMutationData
 ) {
  // The key string matches the one in RESPONSE_NAMES.
  writer.y("updatePicklist")
  Adapters.b(Adapters.c(UpdatePicklistMutationResultAdapter, true))
   .toJson(writer, customScalarAdapters, value.updatePicklist)
 }

 val RESPONSE_NAMES = listOf("updatePicklist")
}
