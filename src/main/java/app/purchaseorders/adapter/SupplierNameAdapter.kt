/*
 * Reads and writes a Supplier that holds only a name. It is the inner adapter for the supplier
 * field of a purchase order.
 */
package app.purchaseorders.adapter

import app.purchaseorders.Supplier
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object SupplierNameAdapter : a_2<Supplier> {
  public val RESPONSE_NAMES: List<String> = listOf("name")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Supplier {
    var name: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // Only index 0 is handled, so any other result from W ends the loop.
        0 -> name = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    return Supplier(
      name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: Supplier) {
    writer.y("name")
    c_2.a.u(writer, customScalarAdapters, value.name)
  }
}
