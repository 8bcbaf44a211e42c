/*
 * Reads a PurchaseOrder in two passes over the same object. The first pass collects only
 * __typename; after rewind, PurchaseOrderFieldsAdapter.readFields collects the remaining fields
 * into onPurchaseOrder. Writing is flat: __typename comes first, then the five fields in the order
 * of the fields adapter's RESPONSE_NAMES. supplier and outlet go through the same adapter chains
 * that readFields uses.
 */
package app.purchaseorders.adapter

import app.purchaseorders.PurchaseOrder
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object PurchaseOrderAdapter : a_2<PurchaseOrder> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrder {
    var __typename: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object, so start over
    reader.rewind()
    // The result is not checked here, because readFields itself applies the c_2.w fallback to id
    // and outlet.
    val onPurchaseOrder = PurchaseOrderFieldsAdapter.readFields(reader, customScalarAdapters)
    return PurchaseOrder(
      typename = __typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
      onPurchaseOrder = onPurchaseOrder
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: PurchaseOrder) {
    writer.y("__typename")
    c_2.a.u(writer, customScalarAdapters, value.typename)
    val onPurchaseOrder = value.onPurchaseOrder
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, onPurchaseOrder.id)
    writer.y("orderNumber")
    c_2.e.u(writer, customScalarAdapters, onPurchaseOrder.orderNumber)
    writer.y("supplier")
    // supplier is wrapped in c_2.b around c_2.c, exactly as in readFields, while outlet below uses
    // c_2.c alone. Each writer chain must match its reader chain.
    c_2.b(c_2.c(SupplierNameAdapter, false)).u(writer, customScalarAdapters, onPurchaseOrder.supplier)
    writer.y("outlet")
    c_2.c(OutletAdapter, false).u(writer, customScalarAdapters, onPurchaseOrder.outlet)
    writer.y("supplierInvoice")
    c_2.e.u(writer, customScalarAdapters, onPurchaseOrder.supplierInvoice)
  }
}
