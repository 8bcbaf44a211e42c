/*
 * Maps the "createStockTransferLineItems" response field to CreateStockTransferLineItemsData and
 * hands the nested object to StockTransferLineItemsAdapter in both directions. i loops while
 * reader.W returns 0, storing the nested result, and stops at any other result; u passes the field
 * name to writer.y and then lets the same adapter chain write the value.
 */
package app.graphql.adapter

import l2.a_2
import l2.c_2
import app.graphql2.CreateStockTransferLineItemsData
import app.graphql2.StockTransferLineItems
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object CreateStockTransferLineItemsAdapter : a_2<CreateStockTransferLineItemsData> {
    val RESPONSE_NAMES = listOf("createStockTransferLineItems")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateStockTransferLineItemsData {
        var _createStockTransferLineItems: StockTransferLineItems? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _createStockTransferLineItems = c_2.b(c_2.c(StockTransferLineItemsAdapter, false)).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // When the field never matched, the property is built as null, because nothing here checks
        // that the field was present, unlike the required fields in the line item adapters.
        return CreateStockTransferLineItemsData(
            createStockTransferLineItems = _createStockTransferLineItems
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CreateStockTransferLineItemsData) {
        writer.y("createStockTransferLineItems")
        c_2.b(c_2.c(StockTransferLineItemsAdapter, false)).u(writer, customScalarAdapters, value.createStockTransferLineItems)
    }
}
