/*
 * Maps the "createPurchaseOrderLineItems" response field to CreatePurchaseOrderLineItemsData and
 * hands the nested object to PurchaseOrderLineItemsAdapter in both directions. i loops while
 * reader.W returns 0, storing the nested result, and stops at any other result; u passes the field
 * name to writer.y and then lets the same adapter chain write the value.
 */
package app.graphql.adapter

import l2.a_2
import l2.c_2
import app.graphql2.CreatePurchaseOrderLineItemsData
import app.graphql2.PurchaseOrderLineItems
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object CreatePurchaseOrderLineItemsAdapter : a_2<CreatePurchaseOrderLineItemsData> {
    val RESPONSE_NAMES = listOf("createPurchaseOrderLineItems")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreatePurchaseOrderLineItemsData {
        var _createPurchaseOrderLineItems: PurchaseOrderLineItems? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _createPurchaseOrderLineItems = c_2.b(c_2.c(PurchaseOrderLineItemsAdapter, false)).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // When the field never matched, the property is built as null, because nothing here checks
        // that the field was present, unlike the required fields in the line item adapters.
        return CreatePurchaseOrderLineItemsData(
            createPurchaseOrderLineItems = _createPurchaseOrderLineItems
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CreatePurchaseOrderLineItemsData) {
        writer.y("createPurchaseOrderLineItems")
        c_2.b(c_2.c(PurchaseOrderLineItemsAdapter, false)).u(writer, customScalarAdapters, value.createPurchaseOrderLineItems)
    }
}
