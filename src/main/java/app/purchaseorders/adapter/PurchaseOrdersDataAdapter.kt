/*
 * Wraps the top-level purchaseOrders object and hands its contents to PurchaseOrdersAdapter
 * through c_2.b around c_2.c with false. The same chain is used for reading and writing.
 */
package app.purchaseorders.adapter

import app.purchaseorders.PurchaseOrders
import app.purchaseorders.PurchaseOrdersData
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object PurchaseOrdersDataAdapter : a_2<PurchaseOrdersData> {
  public val RESPONSE_NAMES: List<String> = listOf("purchaseOrders")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrdersData {
    var purchaseOrders: PurchaseOrders? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> purchaseOrders = c_2.b(c_2.c(PurchaseOrdersAdapter, false)).i(reader, customScalarAdapters)
        else -> break
      }
    }
    // No c_2.w fallback is applied here. A missing purchaseOrders field therefore reaches
    // PurchaseOrdersData as null, unlike the required fields in the nested adapters.
    return PurchaseOrdersData(
      purchaseOrders = purchaseOrders
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: PurchaseOrdersData) {
    writer.y("purchaseOrders")
    c_2.b(c_2.c(PurchaseOrdersAdapter, false)).u(writer, customScalarAdapters, value.purchaseOrders)
  }
}
