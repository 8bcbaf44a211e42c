/*
 * Converts a PageInfo to and from its three fields: i stores each value under the index W returns,
 * and u writes them back by name in the same order.
 */
package app.graphql.adapter

import app.graphql2.PageInfo
import l2.a_2
import l2.c_2
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object PageInfoAdapter : a_2<PageInfo> {
  /**
   * The when branches in i match on positions in this list, so reordering the list alone puts
   * values into the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      // A repeated index assigns its variable again, so the last value wins; any result other than
      // 0, 1 or 2 ends the loop.
      when (reader.W(RESPONSE_NAMES)) {
        0 -> startCursor = c_2.a.i(reader, customScalarAdapters)
        1 -> endCursor = c_2.a.i(reader, customScalarAdapters)
        2 -> hasNextPage = c_2.c.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field never read in the loop is taken from c_2.w, given the reader and that field's name.
    return PageInfo(
      startCursor = startCursor ?: com.google.common.util.concurrent.c_2.w(reader, "startCursor"),
      endCursor = endCursor ?: com.google.common.util.concurrent.c_2.w(reader, "endCursor"),
      hasNextPage = hasNextPage ?: com.google.common.util.concurrent.c_2.w(reader, "hasNextPage"),
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: PageInfo) {
    writer.y("startCursor")
    c_2.a.u(writer, customScalarAdapters, value.startCursor)
    writer.y("endCursor")
    c_2.a.u(writer, customScalarAdapters, value.endCursor)
    writer.y("hasNextPage")
    c_2.c.u(writer, customScalarAdapters, value.hasNextPage)
  }
}
