/*
 * Converts the outlet page info, endCursor and hasNextPage, both of them required. A value still
 * null after the loop is handed with its field name to c_2.w.
 */
package app.picklist.adapters

import app.picklist.PageInfo
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletPageInfoAdapter : Adapter<PageInfo> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
  var _endCursor: String? = null
  var _hasNextPage: Boolean? = null
  while (true) {
   // Branch 0 is endCursor and 1 is hasNextPage, following RESPONSE_NAMES, and each value is cast
   // to a non-null type as it is read.
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _endCursor = Adapters.a.fromJson(reader, customScalarAdapters) as String
    1 -> _hasNextPage = Adapters.c.fromJson(reader, customScalarAdapters) as Boolean
    else -> break
   }
  }
  return PageInfo(endCursor = _endCursor ?: c_2.w(
   reader,
   "endCursor"
  ), hasNextPage = _hasNextPage ?: c_2.w(reader, "hasNextPage"))
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: PageInfo,
 ) {
  // Fields are written in the same order as RESPONSE_NAMES.
  writer.y("endCursor")
  Adapters.a.toJson(writer, customScalarAdapters, value.endCursor)
  writer.y("hasNextPage")
  Adapters.c.toJson(writer, customScalarAdapters, value.hasNextPage)
 }

 val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")
}
