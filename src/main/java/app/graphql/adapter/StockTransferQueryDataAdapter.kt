/*
 * Handles the top-level data of the stock transfer query. Its single "stockTransfer" field goes to
 * StockTransferFragmentAdapter, wrapped the same way as PurchaseOrderAdapter in the purchase order
 * query, and writing uses the same chain. A missing field leaves stockTransfer null instead of
 * failing.
 */
package app.graphql.adapter

import l2.a_2
import l2.c_2
import app.graphql2.StockTransferData
import app.graphql2.StockTransferPageData
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object StockTransferQueryDataAdapter : a_2<StockTransferPageData> {
    val RESPONSE_NAMES = listOf("stockTransfer")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): StockTransferPageData {
        var _stockTransfer: StockTransferData? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _stockTransfer = c_2.b(c_2.c(StockTransferFragmentAdapter, true)).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        return StockTransferPageData(
            stockTransfer = _stockTransfer
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: StockTransferPageData) {
        writer.y("stockTransfer")
        c_2.b(c_2.c(StockTransferFragmentAdapter, true)).u(writer, customScalarAdapters, value.stockTransfer)
    }
}
