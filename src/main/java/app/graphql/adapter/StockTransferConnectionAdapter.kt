/*
 * Converts a StockTransfers page: i reads a list of transfers through StockTransferAdapter and a
 * PageInfo through PageInfoAdapter, and u writes both in that order. Reading and writing build the
 * same wrapper chain for each field: c_2.c with true inside c_2.a for the transfers, and c_2.c
 * with false for pageInfo.
 */
package app.graphql.adapter

import app.graphql2.PageInfo
import app.graphql2.StockTransfer
import app.graphql2.StockTransfers
import l2.a_2
import l2.c_2
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object StockTransferConnectionAdapter : a_2<StockTransfers> {
  val RESPONSE_NAMES: List<String> = listOf("stockTransfers", "pageInfo")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): StockTransfers {
    var stockTransfers: ArrayList<StockTransfer>? = null
    var pageInfo: PageInfo? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> stockTransfers = c_2.a(
          c_2.c(StockTransferAdapter, true)
        ).i(reader, customScalarAdapters)
        1 -> pageInfo = c_2.c(PageInfoAdapter, false).i(reader, customScalarAdapters)
        else -> break
      }
    }
    // A list or pageInfo that never arrived is taken from c_2.w, given the reader and the field
    // name.
    return StockTransfers(
      stockTransfers = stockTransfers ?: com.google.common.util.concurrent.c_2.w(reader,
          "stockTransfers"),
      pageInfo = pageInfo ?: com.google.common.util.concurrent.c_2.w(reader, "pageInfo")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StockTransfers,
  ) {
    writer.y("stockTransfers")
    c_2.a(
      c_2.c(StockTransferAdapter, true)
    ).A(writer, customScalarAdapters, value.stockTransfers)
    writer.y("pageInfo")
    c_2.c(PageInfoAdapter, false).u(writer, customScalarAdapters, value.pageInfo)
  }
}
