/*
 * Parses and writes UpdatePicklistBody, taking __typename from a first pass over the object and
 * then reading the whole object again through PicklistAdapter after a rewind.
 */
package app.picklist.adapters

import app.graphql.adapters.PicklistAdapter
import app.picklist.UpdatePicklistBody
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistResultAdapter : Adapter<UpdatePicklistBody> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  UpdatePicklistBody {
  var __typename: String? = null
  // Any result other than 0 ends the loop at once. If branch 0 never ran, __typename stays null
  // and c_2.w is called with the field name.
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters) as String
    else -> break
   }
  }
  reader.rewind()
  val picklistFragment = PicklistAdapter.fromJson(reader, customScalarAdapters)
  // The fragment comes from PicklistAdapter, not from fields collected here, so this adapter keeps
  // only __typename itself.
  return UpdatePicklistBody(__typename = __typename ?: c_2.w(reader, "__typename"),
   picklistFragment = picklistFragment)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: UpdatePicklistBody
 ) {
  writer.y("__typename")
  Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
  PicklistAdapter.toJson(writer, customScalarAdapters, value.picklistFragment)
 }

 val RESPONSE_NAMES = listOf("__typename")
}
