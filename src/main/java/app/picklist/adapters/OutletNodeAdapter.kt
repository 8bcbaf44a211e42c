/*
 * Reads an outlet node by taking __typename, rewinding the reader and letting
 * OutletFragmentAdapter.read parse the same object into the fragment. toJson mirrors this: it
 * writes the typename first, then OutletFragmentAdapter.write adds the fragment's fields next to
 * it in the same output.
 */
package app.picklist.adapters

import app.picklist.OutletData
import app.product.model.OutletFragmentAdapter
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletNodeAdapter : Adapter<OutletData> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletData {
  var __typename: String? = null
  while (true) {
   when (reader.W(RESPONSE_NAMES)) {
    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters) as String
    else -> break
   }
  }
  // Without the rewind, the fragment reader would start after the fields the typename loop already
  // passed and would miss them.
  reader.rewind()
  val outletFragment = OutletFragmentAdapter.read(reader, customScalarAdapters)
  return OutletData(__typename = __typename ?: c_2.w(reader, "__typename"),
   outletFragment = outletFragment)
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: OutletData,
 ) {
  writer.y("__typename")
  Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
  OutletFragmentAdapter.write(writer, customScalarAdapters, value.outletFragment)
 }

 val RESPONSE_NAMES = listOf("__typename")
}
