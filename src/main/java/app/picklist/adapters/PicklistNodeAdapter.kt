/*
 * Reads a picklist node by capturing __typename, rewinding, and letting PicklistAdapter parse the
 * same object as the picklist fragment. UpdatePicklistResultAdapter and
 * UpdatePicklistMutationResultAdapter follow this same two-step read, so a change to the pattern
 * here has counterparts there.
 */
package app.picklist.adapters

import app.graphql.adapters.PicklistAdapter
import app.picklist.PicklistNode
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PicklistNodeAdapter : Adapter<PicklistNode> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PicklistNode {
  var __typename: String? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters) as String
    else -> break
   }
  }
  reader.rewind()
  val picklistFragment = PicklistAdapter.fromJson(reader, customScalarAdapters)
  return PicklistNode(__typename = __typename ?: c_2.w(reader, "__typename"),
   picklistFragment = picklistFragment)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: PicklistNode,
 ) {
  writer.y("__typename")
  Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
  // The fragment's fields follow __typename directly in the output, with no nested key written
  // before them.
  PicklistAdapter.toJson(writer, customScalarAdapters, value.picklistFragment)
 }

 val RESPONSE_NAMES = listOf("__typename")
}
