/*
 * Converts a StockTransfer, which holds a type name plus a list fragment. i reads __typename,
 * calls rewind on the reader, then hands that same reader to
 * StockTransferListFragmentAdapter.parse for the fragment; u writes the type name and then lists
 * every fragment field itself.
 */
package app.graphql.adapter

import app.graphql2.StockTransfer
import app.order.graphql.DestOutletAdapter
import app.order.graphql.SrcOutletAdapter
import app.order.graphql.StockTransferListFragmentAdapter
import l2.a_2
import l2.c_2
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object StockTransferAdapter : a_2<StockTransfer> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): StockTransfer {
    var typename: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename loop and the fragment parse share one reader, with rewind called between them,
    // so these steps must keep this order.
    reader.rewind()
    val stockTransferListFragment = StockTransferListFragmentAdapter.parse(reader, customScalarAdapters)
    return StockTransfer(
      __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
      stockTransferListFragment = stockTransferListFragment
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StockTransfer,
  ) {
    writer.y("__typename")
    c_2.a.u(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written inline after the type name.
    val fragment = value.stockTransferListFragment
    // Reading goes through StockTransferListFragmentAdapter, but writing names each fragment field
    // here, so a field added to the fragment is not written unless it is listed below.
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, fragment.id)
    writer.y("destOutlet")
    c_2.c(DestOutletAdapter, false).u(writer, customScalarAdapters, fragment.destOutlet)
    writer.y("srcOutlet")
    c_2.c(SrcOutletAdapter, false).u(writer, customScalarAdapters, fragment.srcOutlet)
    writer.y("transferNumber")
    c_2.a.u(writer, customScalarAdapters, fragment.transferNumber)
    writer.y("status")
    // status goes out as its rawValue passed straight to F, not through an adapter like the other
    // fields.
    writer.F(fragment.status.rawValue)
    writer.y("createdAt")
    c_2.d.u(writer, customScalarAdapters, fragment.createdAt)
    writer.y("updatedAt")
    c_2.d.u(writer, customScalarAdapters, fragment.updatedAt)
  }
}
