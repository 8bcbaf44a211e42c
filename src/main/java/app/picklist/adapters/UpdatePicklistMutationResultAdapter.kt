/*
 * Reads the updatePicklist wrapper by capturing __typename, rewinding the reader and parsing the
 * same object with PicklistAdapter into the picklist fragment. Its code matches
 * UpdatePicklistResultAdapter except for the result type, which here is UpdatePicklistWrapper2.
 */
package app.picklist.adapters

import app.graphql.adapters.PicklistAdapter
import app.picklist.UpdatePicklistWrapper2
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistMutationResultAdapter : Adapter<UpdatePicklistWrapper2> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  UpdatePicklistWrapper2 {
  var __typename: String? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters) as String
    else -> break
   }
  }
  // The rewind lets PicklistAdapter start from the beginning of the object, including the fields
  // passed while looking for __typename.
  reader.rewind()
  val picklistFragment = PicklistAdapter.fromJson(reader, customScalarAdapters)
  return UpdatePicklistWrapper2(__typename = __typename ?: c_2.w(reader, "__typename"),
   picklistFragment = picklistFragment)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: UpdatePicklistWrapper2
 ) {
  // __typename comes first, then PicklistAdapter writes the fragment's fields into the same
  // object.
  writer.y("__typename")
  Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
  PicklistAdapter.toJson(writer, customScalarAdapters, value.picklistFragment)
 }

 val RESPONSE_NAMES = listOf("__typename")
}
