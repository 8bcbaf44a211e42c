/*
 * Turns a response object with two boolean fields into an Attributes value, and writes one back
 * out. Reading loops over incoming fields until the dispatch result falls outside the name list,
 * and writing emits both names in a fixed order.
 */
package app.catalog.adapter

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AttributesAdapter : a_2<Attributes> {
  /**
   * Positions in this list are the numbers the read loop matches on, so reordering it changes
   * which field each branch fills.
   */
  val RESPONSE_NAMES: List<String> = listOf("addCustomerPrompt", "lowStockWarning")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Attributes {
    var addCustomerPrompt: Boolean? = null
    var lowStockWarning: Boolean? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> addCustomerPrompt = l2.c_2.c.i(reader, customScalarAdapters)
        1 -> lowStockWarning = l2.c_2.c.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. Any one still null after the loop is passed to c_2.w with its own
    // name instead of defaulting to false.
    return Attributes(
      addCustomerPrompt = addCustomerPrompt ?: com.google.common.util.concurrent.c_2.w(reader, "addCustomerPrompt"),
      lowStockWarning = lowStockWarning ?: com.google.common.util.concurrent.c_2.w(reader, "lowStockWarning")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Attributes,
  ) {
    writer.y("addCustomerPrompt")
    l2.c_2.c.u(writer, customScalarAdapters, value.addCustomerPrompt)
    writer.y("lowStockWarning")
    l2.c_2.c.u(writer, customScalarAdapters, value.lowStockWarning)
  }
}
