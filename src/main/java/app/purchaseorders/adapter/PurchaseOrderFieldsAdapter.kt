/*
 * Collects a purchase order's own fields into an OnPurchaseOrder through the companion function
 * readFields, not through an instance. The caller positions the reader first. Nested supplier and
 * outlet values are handled by SupplierNameAdapter and OutletAdapter. Only id and outlet get the
 * c_2.w fallback when they are absent; orderNumber, supplier and supplierInvoice may stay null.
 */
package app.purchaseorders.adapter

import app.purchaseorders.Outlet
import app.purchaseorders.OnPurchaseOrder
import app.purchaseorders.Supplier
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

public abstract class PurchaseOrderFieldsAdapter : a_2<OnPurchaseOrder> {
  public companion object {
    /**
     * Each name's index here is its case number in readFields, from 0 for id through 4 for
     * supplierInvoice.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "orderNumber", "supplier", "outlet", "supplierInvoice")

    public fun readFields(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnPurchaseOrder {
      var id: String? = null
      var orderNumber: String? = null
      var supplier: Supplier? = null
      var outlet: Outlet? = null
      var supplierInvoice: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> id = c_2.a.i(reader, customScalarAdapters)
          1 -> orderNumber = c_2.e.i(reader, customScalarAdapters)
          2 -> supplier =
              c_2.b(c_2.c(SupplierNameAdapter, false)).i(reader, customScalarAdapters)
          // outlet uses c_2.c without the c_2.b wrapper that supplier has. It is also one of only
          // two fields given a fallback after the loop.
          3 -> outlet = c_2.c(OutletAdapter, false).i(reader, customScalarAdapters)
          4 -> supplierInvoice = c_2.e.i(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnPurchaseOrder(
        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
        orderNumber = orderNumber,
        supplier = supplier,
        outlet = outlet ?: com.google.common.util.concurrent.c_2.w(reader, "outlet"),
        supplierInvoice = supplierInvoice
      )
    }
  }
}
