/*
 * Converts the picklist page info, which unlike the outlet PageInfo also carries startCursor. All
 * three fields are required: after the loop, each one still null is passed with its name to c_2.w,
 * in argument order startCursor, endCursor, hasNextPage.
 */
package app.picklist.adapters

import app.picklist.PageInfo2
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PicklistPageInfoAdapter : Adapter<PageInfo2> {

 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  PageInfo2 {
  var _startCursor: String? = null
  var _endCursor: String? = null
  var _hasNextPage: Boolean? = null
  while (true) {
   // Branch 0 is startCursor, 1 is endCursor and 2 is hasNextPage, matching the positions in
   // RESPONSE_NAMES, so inserting a name at the front of that list means renumbering all three
   // branches.
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _startCursor = Adapters.a.fromJson(reader, customScalarAdapters) as String
    1 -> _endCursor = Adapters.a.fromJson(reader, customScalarAdapters) as String
    2 -> _hasNextPage = Adapters.c.fromJson(reader, customScalarAdapters) as Boolean
    else -> break
   }
  }
  return PageInfo2(startCursor = _startCursor ?: c_2.w(
   reader,
   "startCursor"
  ), endCursor = _endCursor ?: c_2.w(
   reader,
   "endCursor"
  ), hasNextPage = _hasNextPage ?: c_2.w(reader, "hasNextPage"))
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: PageInfo2,
 ) {

  // Written in the same order as RESPONSE_NAMES.
  writer.y("startCursor")
  Adapters.a.toJson(writer, customScalarAdapters, value.startCursor)
  writer.y("endCursor")
  Adapters.a.toJson(writer, customScalarAdapters, value.endCursor)
  writer.y("hasNextPage")
  Adapters.c.toJson(writer, customScalarAdapters, value.hasNextPage)
 }

 val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage")
}
