/*
 * Handles the top-level data of the purchase order query. Its single "purchaseOrder" field goes to
 * PurchaseOrderAdapter, and writing uses the same adapter chain, so a missing field leaves
 * purchaseOrder null instead of failing.
 */
package app.graphql.adapter

import l2.a_2
import l2.c_2
import app.graphql2.PurchaseOrder2
import app.graphql2.PurchaseOrderQueryData
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object PurchaseOrderQueryDataAdapter : a_2<PurchaseOrderQueryData> {
    val RESPONSE_NAMES = listOf("purchaseOrder")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrderQueryData {
        var _purchaseOrder: PurchaseOrder2? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // Each adapter in these files whose i calls reader.rewind is passed to c_2.c with
                // true, as here, and each one without rewind is passed with false.
                0 -> _purchaseOrder = c_2.b(c_2.c(PurchaseOrderAdapter, true)).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        return PurchaseOrderQueryData(
            purchaseOrder = _purchaseOrder
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrderQueryData) {
        writer.y("purchaseOrder")
        c_2.b(c_2.c(PurchaseOrderAdapter, true)).u(writer, customScalarAdapters, value.purchaseOrder)
    }
}
