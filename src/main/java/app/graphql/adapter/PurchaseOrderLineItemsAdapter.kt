/*
 * Wraps the list of received purchase line items found under "lineItems". Reading and writing both
 * build the same adapter chain around PurchaseOrderLineItemAdapter, so each element's format is
 * whatever that adapter reads and writes.
 */
package app.graphql.adapter

import l2.a_2
import l2.c_2
import app.graphql2.PurchaseOrderLineItems
import app.graphql2.ReceivedPurchaseLineItem
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object PurchaseOrderLineItemsAdapter : a_2<PurchaseOrderLineItems> {
    val RESPONSE_NAMES = listOf("lineItems")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrderLineItems {
        var _lineItems: List<ReceivedPurchaseLineItem>? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _lineItems = c_2.b(c_2.a(c_2.c(PurchaseOrderLineItemAdapter, false))).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // When "lineItems" never appeared, the list is passed on as null; no presence check runs
        // here.
        return PurchaseOrderLineItems(
            lineItems = _lineItems
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrderLineItems) {
        writer.y("lineItems")
        c_2.b(c_2.a(c_2.c(PurchaseOrderLineItemAdapter, false))).u(writer, customScalarAdapters, value.lineItems)
    }
}
