/*
 * Maps a CombinedOutletInboundInventory between reader and writer. outlet goes through IdAdapter,
 * and inboundInventory goes through a list of InboundInventoryItemAdapter values. It is the
 * element adapter that CombinedOutletInventoryAdapter wraps for its list.
 */
package app.inventory.adapters

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.inventory2.CombinedOutletInboundInventory
import app.inventory2.InboundInventory
import app.inventory2.Outlet
import p2.e_2
import p2.f_2

object OutletInventoryAdapter : a_2<CombinedOutletInboundInventory> {
  /**
   * The reader loop's indices follow this order: 0 is outlet and 1 is inboundInventory.
   */
  val RESPONSE_NAMES = listOf("outlet", "inboundInventory")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CombinedOutletInboundInventory {
    var outlet: Outlet? = null
    var inboundInventory: List<InboundInventory>? = null

    // Fields may arrive in either order, since each index only sets its own variable, and the
    // first other index ends the loop.
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> outlet = c_2.b(c_2.c(IdAdapter, false)).i(reader, customScalarAdapters)
        1 ->
            inboundInventory = c_2.a(c_2.c(InboundInventoryItemAdapter, true)).i(reader, customScalarAdapters)
        else ->
          break
      }
    }

    // outlet may stay null, but a missing inboundInventory sends its field name to c_2.w.
    return CombinedOutletInboundInventory(
      outlet = outlet,
      inboundInventory = inboundInventory
        ?: com.google.common.util.concurrent.c_2.w(reader, "inboundInventory")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CombinedOutletInboundInventory) {
    writer.y("outlet")
    c_2.b(c_2.c(IdAdapter, false)).u(
      writer,
      customScalarAdapters,
      value.outlet
    )
    writer.y("inboundInventory")
    c_2.a(c_2.c(InboundInventoryItemAdapter, true)).A(
      writer,
      customScalarAdapters,
      value.inboundInventory
    )
  }
}
