/*
 * Reads and writes CombinedOutletInboundInventoryData, whose one field
 * combinedOutletInboundInventory is a list handled by OutletInventoryAdapter, wrapped in turn by
 * c_2.c, c_2.a and c_2.b. The reading side and the writing side build the same wrapper chain, so
 * both see the field in one shape.
 */
package app.inventory.adapters

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.inventory2.CombinedOutletInboundInventory
import model.CombinedOutletInboundInventoryData
import p2.e_2
import p2.f_2

object CombinedOutletInventoryAdapter : a_2<CombinedOutletInboundInventoryData> {
  /**
   * Index 0 of this list is the only index the reader loop acts on.
   */
  val RESPONSE_NAMES = listOf("combinedOutletInboundInventory")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CombinedOutletInboundInventoryData {
    var combinedOutletInboundInventory: List<CombinedOutletInboundInventory>? = null

    // Any index other than 0 returns at once, so a missing field gives data with a null list,
    // without the c_2.w fallback the other adapters here use.
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> combinedOutletInboundInventory = c_2.b(c_2.a(c_2.c(OutletInventoryAdapter, false))).i(reader, customScalarAdapters)
        else ->
                return CombinedOutletInboundInventoryData(combinedOutletInboundInventory = combinedOutletInboundInventory)
      }
    }
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CombinedOutletInboundInventoryData) {
    // The key is written before its value, and the wrapped adapter gets the list even when it is
    // null.
    writer.y("combinedOutletInboundInventory")
    c_2.b(c_2.a(c_2.c(OutletInventoryAdapter, false))).u(writer,
        customScalarAdapters, value.combinedOutletInboundInventory)
  }
}
