/*
 * Converts the update result for stock-transfer line items. Its one field goes through
 * StockTransferLineItemIdAdapter, wrapped first by c_2.c with false and then by c_2.b, and reading
 * and writing build the same chain.
 */
package app.graphql.adapter

import app.graphql2.UpdateStockTransferLineItemsData
import app.graphql2.UpdateStockTransferLineItemsId
import l2.a_2
import l2.c_2
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object UpdateStockTransferLineItemsAdapter : a_2<UpdateStockTransferLineItemsData> {
  val RESPONSE_NAMES: List<String> = listOf("updateStockTransferLineItems")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UpdateStockTransferLineItemsData {
    var updateStockTransferLineItems: UpdateStockTransferLineItemsId? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> updateStockTransferLineItems = c_2.b(
          c_2.c(StockTransferLineItemIdAdapter, false)
        ).i(reader, customScalarAdapters)
        else -> break
      }
    }
    // No c_2.w fallback is applied, so when W never returns 0 the result holds null for this
    // field.
    return UpdateStockTransferLineItemsData(
      updateStockTransferLineItems = updateStockTransferLineItems
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateStockTransferLineItemsData,
  ) {
    writer.y("updateStockTransferLineItems")
    c_2.b(
      c_2.c(StockTransferLineItemIdAdapter, false)
    ).u(writer, customScalarAdapters, value.updateStockTransferLineItems)
  }
}
