/*
 * Wraps the top-level suppliers object and hands its contents to SupplierConnectionAdapter through
 * c_2.b around c_2.c with false.
 */
package app.purchaseorders.adapter

import app.purchaseorders.Suppliers
import app.purchaseorders.SuppliersData
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object SuppliersDataAdapter : a_2<SuppliersData> {
  public val RESPONSE_NAMES: List<String> = listOf("suppliers")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SuppliersData {
    var suppliers: Suppliers? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> suppliers = c_2.b(c_2.c(SupplierConnectionAdapter, false)).i(reader, customScalarAdapters)
        else -> break
      }
    }
    // No c_2.w fallback is applied here, so an absent suppliers field leaves
    // SuppliersData.suppliers null.
    return SuppliersData(
      suppliers = suppliers
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: SuppliersData) {
    writer.y("suppliers")
    c_2.b(c_2.c(SupplierConnectionAdapter, false)).u(writer, customScalarAdapters, value.suppliers)
  }
}
