/*
 * Reads and writes a SupplierSummary made of a name and an id, both passing through c_2.a. It
 * serves as the element adapter for the suppliers list in SupplierConnectionAdapter.
 */
package app.purchaseorders.adapter

import app.purchaseorders.SupplierSummary
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object SupplierAdapter : a_2<SupplierSummary> {
  /**
   * name comes first here, so case 0 is name and case 1 is id, the reverse of OutletAdapter. The
   * writer emits the fields in this same order.
   */
  public val RESPONSE_NAMES: List<String> = listOf("name", "id")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SupplierSummary {
    var name: String? = null
    var id: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> name = c_2.a.i(reader, customScalarAdapters)
        1 -> id = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: whichever is still null goes to c_2.w together with its name.
    return SupplierSummary(
      name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
      id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: SupplierSummary) {
    writer.y("name")
    c_2.a.u(writer, customScalarAdapters, value.name)
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, value.id)
  }
}
