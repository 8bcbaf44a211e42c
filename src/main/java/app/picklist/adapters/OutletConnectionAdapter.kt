/*
 * Maps the outlets connection, which has two required fields: pageInfo through
 * OutletPageInfoAdapter, and the outlet list with each element through OutletNodeAdapter. After
 * the loop, any field still null is passed with its name to c_2.w instead of being used to build
 * the object.
 */
package app.picklist.adapters

import app.picklist.OutletConnection
import app.picklist.OutletData
import app.picklist.PageInfo
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletConnectionAdapter : Adapter<OutletConnection> {
 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletConnection {
  var _pageInfo: PageInfo? = null
  var _outlets: ArrayList<OutletData>? = null
  while (true) {
   // Branch 0 fills pageInfo and branch 1 fills outlets, in the same order as RESPONSE_NAMES, so
   // editing that list means renumbering these branches.
   when (reader.W(RESPONSE_NAMES)) {
    0 -> _pageInfo = Adapters.c(OutletPageInfoAdapter, false).fromJson(
     reader,
     customScalarAdapters
    ) as PageInfo

    1 -> _outlets = Adapters.a(Adapters.c(OutletNodeAdapter, true)).fromJson(
     reader,
     customScalarAdapters
    ) as ArrayList<OutletData>

    else -> break
   }
  }
  return OutletConnection(
   pageInfo = _pageInfo ?: c_2.w(reader, "pageInfo"),
   outlets = _outlets ?: c_2.w(reader, "outlets")
  )
 }

 override fun toJson(
  writer: JsonWriter,
  customScalarAdapters: CustomScalarAdapters,
  value: OutletConnection,
 ) {
  writer.y("pageInfo")
  Adapters.c(OutletPageInfoAdapter, false).toJson(writer, customScalarAdapters, value.pageInfo)
  writer.y("outlets")
  // Unlike pageInfo, the list is written through A with the writer wrapped by p2.f_2.of, not
  // through toJson.
  Adapters.a(Adapters.c(OutletNodeAdapter, true)).A(
   p2.f_2.of(writer), customScalarAdapters,
   value.outlets
  )
 }

 val RESPONSE_NAMES = listOf("pageInfo", "outlets")
}
