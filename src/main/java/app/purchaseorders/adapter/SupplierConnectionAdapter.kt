/*
 * Converts a Suppliers value made of pageInfo and a suppliers list. pageInfo is handed to
 * PageInfoAdapter, and each list element is handed to SupplierAdapter. Both fields are required on
 * reading, so a null after the loop is replaced through c_2.w.
 */
package app.purchaseorders.adapter

import app.purchaseorders.PageInfo
import app.purchaseorders.SupplierSummary
import app.purchaseorders.Suppliers
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object SupplierConnectionAdapter : a_2<Suppliers> {
  public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "suppliers")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Suppliers {
    var pageInfo: PageInfo? = null
    var suppliers: List<SupplierSummary>? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // pageInfo uses c_2.c alone, while suppliers adds c_2.a around c_2.c. The writer below
        // repeats this same pairing.
        0 -> pageInfo = c_2.c(PageInfoAdapter, false).i(reader, customScalarAdapters)
        1 -> suppliers = c_2.a(c_2.c(SupplierAdapter, false)).i(reader, customScalarAdapters)
        else -> break
      }
    }
    return Suppliers(
      pageInfo = pageInfo ?: com.google.common.util.concurrent.c_2.w(reader, "pageInfo"),
      suppliers = suppliers ?: com.google.common.util.concurrent.c_2.w(reader, "suppliers")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: Suppliers) {
    writer.y("pageInfo")
    c_2.c(PageInfoAdapter, false).u(writer, customScalarAdapters, value.pageInfo)
    writer.y("suppliers")
    // As in PurchaseOrdersAdapter, the list is written through A rather than u.
    c_2.a(c_2.c(SupplierAdapter, false)).A(writer, customScalarAdapters, value.suppliers)
  }
}
