/*
 * Decodes and encodes the top-level data of the fulfil-picklist result, whose only field,
 * fulfilPicklist, is handed to FulfilPicklistPayloadAdapter through the wrapping built by
 * Adapters.b and Adapters.c. fromJson and toJson build that wrapping the same way, so both
 * directions treat the field alike.
 */
package app.picklist.adapters

import app.picklist.FulfilPicklistData
import app.picklist.FulfilPicklistPayload
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FulfilPicklistDataAdapter : Adapter<FulfilPicklistData> {

 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  FulfilPicklistData {
  // Stays null when branch 0 never runs, and FulfilPicklistData is then built with a null
  // fulfilPicklist instead of failing.
  var _fulfilPicklist: FulfilPicklistPayload? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _fulfilPicklist =
     Adapters.b(Adapters.c(FulfilPicklistPayloadAdapter, false)).fromJson(
      reader, customScalarAdapters
     ) as FulfilPicklistPayload?

    else -> break
   }
  }
  return FulfilPicklistData(fulfilPicklist = _fulfilPicklist)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: FulfilPicklistData
 ) {
  writer.y("fulfilPicklist")
  Adapters.b(Adapters.c(FulfilPicklistPayloadAdapter, false)).toJson(
   writer, customScalarAdapters, value.fulfilPicklist
  )
 }

 val RESPONSE_NAMES = listOf("fulfilPicklist")

}
