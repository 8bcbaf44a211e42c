/*
 * Reads and writes the purchaseOrders list. Each element is handled by PurchaseOrderAdapter,
 * wrapped first in c_2.c with true and then in c_2.a. A missing list goes to c_2.w.
 */
package app.purchaseorders.adapter

import app.purchaseorders.PurchaseOrder
import app.purchaseorders.PurchaseOrders
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object PurchaseOrdersAdapter : a_2<PurchaseOrders> {
  public val RESPONSE_NAMES: List<String> = listOf("purchaseOrders")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrders {
    var purchaseOrders: List<PurchaseOrder>? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // The true passed to c_2.c here differs from the false used for nested objects elsewhere.
        // The writer builds the identical chain so that both directions agree.
        0 -> purchaseOrders = c_2.a(c_2.c(PurchaseOrderAdapter, true)).i(reader, customScalarAdapters)
        else -> break
      }
    }
    return PurchaseOrders(
      purchaseOrders = purchaseOrders ?: com.google.common.util.concurrent.c_2.w(reader, "purchaseOrders")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: PurchaseOrders) {
    writer.y("purchaseOrders")
    // The list is written through A rather than u, unlike the single-value writers in the other
    // adapters.
    c_2.a(c_2.c(PurchaseOrderAdapter, true)).A(writer, customScalarAdapters, value.purchaseOrders)
  }
}
