/*
 * Converts the update result for purchase-order line items. Its one field goes through
 * PurchaseOrderLineItemIdAdapter, wrapped first by c_2.c with false and then by c_2.b, and reading
 * and writing build the same chain.
 */
package app.graphql.adapter

import app.graphql2.UpdatePurchaseOrderLineItems
import app.graphql2.UpdatePurchaseOrderLineItemsData
import l2.a_2
import l2.c_2
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object UpdatePurchaseOrderLineItemsAdapter : a_2<UpdatePurchaseOrderLineItemsData> {
  val RESPONSE_NAMES: List<String> = listOf("updatePurchaseOrderLineItems")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UpdatePurchaseOrderLineItemsData {
    var updatePurchaseOrderLineItems: UpdatePurchaseOrderLineItems? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> updatePurchaseOrderLineItems = c_2.b(
          c_2.c(PurchaseOrderLineItemIdAdapter, false)
        ).i(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike PageInfoAdapter, no c_2.w fallback is applied here, so a field that never arrived
    // stays null and is passed on as null.
    return UpdatePurchaseOrderLineItemsData(
      updatePurchaseOrderLineItems = updatePurchaseOrderLineItems
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePurchaseOrderLineItemsData,
  ) {
    writer.y("updatePurchaseOrderLineItems")
    c_2.b(
      c_2.c(PurchaseOrderLineItemIdAdapter, false)
    ).u(writer, customScalarAdapters, value.updatePurchaseOrderLineItems)
  }
}
