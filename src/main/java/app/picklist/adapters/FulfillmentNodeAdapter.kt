/*
 * Reads a fulfillment node in two passes: first it picks out __typename, then it rewinds the
 * reader and hands the whole object to FulfillmentFragmentAdapter. Writing does not reuse that
 * fragment adapter, because toJson writes the typename and four fragment fields itself, so reading
 * and writing follow separate code.
 */
package app.picklist.adapters

import app.graphql.adapters.FulfillmentFragmentAdapter
import app.picklist.FulfillmentData
import com.google.common.util.concurrent.c_2
import com.mitenex.apollogql.type.FulfillmentStatus
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FulfillmentNodeAdapter : Adapter<FulfillmentData> {

 val RESPONSE_NAMES = listOf("__typename")
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  FulfillmentData {
  var __typename: String? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters) as String
    else -> break
   }
  }
  // Rewinding returns the reader to the start of the current object, so the fragment adapter also
  // sees the fields already passed while looking for __typename.
  reader.rewind()
  val fulfillmentFragment = FulfillmentFragmentAdapter.fromReader(p2.e_2.of(reader),
   customScalarAdapters)
  return FulfillmentData(__typename = __typename ?: c_2.w(reader, "__typename"),
   fulfillmentFragment = fulfillmentFragment)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: FulfillmentData
 ) {
  writer.y("__typename")
  Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
  // Fulfillment fragment fields are written inline
  val fulfillmentFragment = value.fulfillmentFragment
  // Only id, createdAt, updatedAt and status are written, so a field added to the fragment must be
  // added here by hand as well.
  writer.y("id")
  Adapters.a.toJson(writer, customScalarAdapters, fulfillmentFragment.id)
  writer.y("createdAt")
  Adapters.d.toJson(writer, customScalarAdapters, fulfillmentFragment.createdAt)
  writer.y("updatedAt")
  Adapters.d.toJson(writer, customScalarAdapters, fulfillmentFragment.updatedAt)
  writer.y("status")
  val status: FulfillmentStatus = fulfillmentFragment.status
  // The status enum is written as its rawValue through writer.F, not through an Adapters member.
  writer.F(status.rawValue)
 }

}
