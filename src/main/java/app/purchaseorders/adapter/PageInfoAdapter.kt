/*
 * Converts between a PageInfo and its two fields. endCursor goes through c_2.a and hasNextPage
 * goes through c_2.c, on both the read path and the write path. The writer emits the fields in the
 * same order as RESPONSE_NAMES.
 */
package app.purchaseorders.adapter

import app.purchaseorders.PageInfo
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object PageInfoAdapter : a_2<PageInfo> {
  public val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> endCursor = c_2.a.i(reader, customScalarAdapters)
        // The flag uses c_2.c rather than the c_2.a used for strings. The writer below uses the
        // same c_2.c, so a PageInfo that is written and read back keeps its value.
        1 -> hasNextPage = c_2.c.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field still null after the loop is replaced by the result of c_2.w, given the reader and
    // that field's name.
    return PageInfo(
      endCursor = endCursor ?: com.google.common.util.concurrent.c_2.w(reader, "endCursor"),
      hasNextPage = hasNextPage ?: com.google.common.util.concurrent.c_2.w(reader, "hasNextPage")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: PageInfo) {
    writer.y("endCursor")
    c_2.a.u(writer, customScalarAdapters, value.endCursor)
    writer.y("hasNextPage")
    c_2.c.u(writer, customScalarAdapters, value.hasNextPage)
  }
}
