/*
 * Converts one received purchase line item with five fields: id, product, quantity, received and
 * supplyPrice. i keeps one local per field and picks the slot from the index that reader.W
 * returns, then builds ReceivedPurchaseLineItem once any other index ends the loop. The product
 * goes through PurchaseOrderProductAdapter and supplyPrice through SupplyPriceAdapter, and u
 * writes all five fields in list order.
 */
package app.graphql.adapter

import java.math.BigDecimal
import l2.a_2
import l2.c_2
import app.graphql2.ReceivedProduct
import app.graphql2.ReceivedPurchaseLineItem
import app.graphql2.SupplyPrice
import p2.e_2
import p2.f_2
import app.graphql.scalar.BigDecimalAdapter
import com.apollographql.apollo.api.CustomScalarAdapters

object PurchaseOrderLineItemAdapter : a_2<ReceivedPurchaseLineItem> {
    /**
     * Each name's position is the number that i's when branches match, so reordering this list
     * without the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "product",
        "quantity",
        "received",
        "supplyPrice",
    )
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ReceivedPurchaseLineItem {
        var _id: String? = null
        var _product: ReceivedProduct? = null
        var _quantity: BigDecimal? = null
        var _received: BigDecimal? = null
        var _supplyPrice: SupplyPrice? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _id = c_2.a.i(reader, customScalarAdapters)
                1 -> _product = c_2.c(PurchaseOrderProductAdapter, true).i(reader, customScalarAdapters)
                // quantity is parsed straight from its string, so "3" gives 3 and "abc" throws
                // NumberFormatException, while received goes through BigDecimalAdapter.
                2 -> _quantity = BigDecimal(reader.nextString()!!)
                3 -> _received = c_2.b(BigDecimalAdapter).i(reader, customScalarAdapters)
                4 -> _supplyPrice = c_2.c(SupplyPriceAdapter, false).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // received is the only field left nullable here; each of the other four falls back to
        // c_2.w with its own field name when the loop never set it.
        return ReceivedPurchaseLineItem(
            id = _id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            product = _product ?: com.google.common.util.concurrent.c_2.w(reader, "product"),
            quantity = _quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity"),
            received = _received,
            supplyPrice = _supplyPrice ?: com.google.common.util.concurrent.c_2.w(reader, "supplyPrice")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ReceivedPurchaseLineItem) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("product")
        c_2.c(PurchaseOrderProductAdapter, true).u(writer, customScalarAdapters, value.product)
        writer.y("quantity")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.y("received")
        c_2.b(BigDecimalAdapter).u(writer, customScalarAdapters, value.received)
        writer.y("supplyPrice")
        c_2.c(SupplyPriceAdapter, false).u(writer, customScalarAdapters, value.supplyPrice)
    }
}
