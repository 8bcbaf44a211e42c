/*
 * Reads and writes the single id field of an UpdatePurchaseOrderLineItems; i keeps reading while W
 * returns 0 and stops at any other result, and u writes id back under the same name.
 */
package app.graphql.adapter

import app.graphql2.UpdatePurchaseOrderLineItems
import l2.a_2
import l2.c_2
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object PurchaseOrderLineItemIdAdapter : a_2<UpdatePurchaseOrderLineItems> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UpdatePurchaseOrderLineItems {
    var id: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> id = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // If id never arrived, the value comes from c_2.w with the reader and the name "id".
    return UpdatePurchaseOrderLineItems(
      id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePurchaseOrderLineItems,
  ) {
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, value.id)
  }
}
