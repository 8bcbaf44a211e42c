/*
 * Reads and writes the payload of the fulfil-picklist result, a single fulfillments field whose
 * elements each go through FulfillmentNodeAdapter. That element adapter is passed to Adapters.c
 * with true, the same flag given to every adapter in these files that rewinds the reader to parse
 * a fragment.
 */
package app.picklist.adapters

import app.picklist.FulfilPicklistPayload
import app.picklist.FulfillmentData
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FulfilPicklistPayloadAdapter : Adapter<FulfilPicklistPayload> {

 val RESPONSE_NAMES = listOf("fulfillments")
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  FulfilPicklistPayload {
  // Null when the field is absent, and the payload then carries no list.
  var _fulfillments: List<FulfillmentData>? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _fulfillments = Adapters.b(
     Adapters.a(Adapters.c(FulfillmentNodeAdapter, true))).fromJson(
     reader, customScalarAdapters
    ) as List<FulfillmentData>?

    else -> break
   }
  }
  return FulfilPicklistPayload(fulfillments = _fulfillments)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: FulfilPicklistPayload
 ) {
  writer.y("fulfillments")
  Adapters.b(Adapters.a(Adapters.c(FulfillmentNodeAdapter, true))).toJson(
   writer,
   customScalarAdapters,
   value.fulfillments
  )
 }

}
