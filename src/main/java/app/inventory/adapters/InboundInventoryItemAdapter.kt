/*
 * Reads an InboundInventory in two passes over the same object: first __typename, then, after the
 * rewind, every fragment field through InboundInventoryFieldsAdapter. Writing does not use that
 * adapter. It writes __typename and then each fragment field itself, in a fixed order.
 */
package app.inventory.adapters

import app.product.model.CombinedStockOrderDetailsAdapter as InboundInventoryFieldsAdapter
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.inventory2.InboundInventory
import p2.e_2
import p2.f_2

object InboundInventoryItemAdapter : a_2<InboundInventory> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): InboundInventory {

    var typename: String? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment fields are read again from the start of the object
    reader.rewind()
    // Without the rewind, this adapter would start where the typename loop stopped rather than at
    // the first field.
    val inboundInventory = InboundInventoryFieldsAdapter.fromJson(reader, customScalarAdapters)

    return InboundInventory(
      typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
      inboundInventory = inboundInventory
    )
  }

  /**
   * A field added to the fragment must also be added here, because this writer lists the fields by
   * hand instead of handing them back to InboundInventoryFieldsAdapter.
   */
  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: InboundInventory) {
    writer.y("__typename")
    c_2.a.u(writer, customScalarAdapters, value.typename)
    val inboundInventory = value.inboundInventory
    writer.y("referenceName")
    c_2.e.u(writer, customScalarAdapters, inboundInventory.referenceName)
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, inboundInventory.id)
    writer.y("inventorySourceType")
    // The enum goes out as its rawValue string, and quantity goes out as its toString text, both
    // through F rather than through a c_2 adapter.
    writer.F(inboundInventory.inventorySourceType.rawValue)
    writer.y("quantity")
    writer.F(inboundInventory.quantity.toString())
    writer.y("dueAt")
    c_2.i.u(writer, customScalarAdapters, inboundInventory.dueAt)
  }
}
