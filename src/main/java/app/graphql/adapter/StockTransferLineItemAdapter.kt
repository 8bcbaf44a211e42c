/*
 * Converts one stock transfer line item with five fields: id, product, quantity, receivedQuantity
 * and costPrice. i keeps one local per field and picks the slot from the index that reader.W
 * returns, then builds StockTransferLineItem once any other index ends the loop. The product goes
 * through StockTransferProductAdapter and costPrice through CostPriceAdapter, and u writes the
 * five fields in list order.
 */
package app.graphql.adapter

import java.math.BigDecimal
import l2.a_2
import l2.c_2
import app.graphql2.CostPrice
import app.graphql2.StockTransferLineItem
import app.graphql2.StockTransferProduct
import p2.e_2
import p2.f_2
import app.graphql.scalar.BigDecimalAdapter
import com.apollographql.apollo.api.CustomScalarAdapters

object StockTransferLineItemAdapter : a_2<StockTransferLineItem> {
    /**
     * Each name's position is the number that i's when branches match, so the list and the
     * branches have to be changed together.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "product",
        "quantity",
        "receivedQuantity",
        "costPrice",
    )
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): StockTransferLineItem {
        var _id: String? = null
        var _product: StockTransferProduct? = null
        var _quantity: BigDecimal? = null
        var _receivedQuantity: BigDecimal? = null
        var _costPrice: CostPrice? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _id = c_2.a.i(reader, customScalarAdapters)
                1 -> _product = c_2.c(StockTransferProductAdapter, true).i(reader, customScalarAdapters)
                // quantity is parsed straight from its string, so "3" gives 3 and "abc" throws
                // NumberFormatException, while receivedQuantity goes through BigDecimalAdapter.
                2 -> _quantity = BigDecimal(reader.nextString()!!)
                3 -> _receivedQuantity = c_2.b(BigDecimalAdapter).i(reader, customScalarAdapters)
                4 -> _costPrice = c_2.b(c_2.c(CostPriceAdapter, false)).i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // Only id, product and quantity fall back to c_2.w when missing; receivedQuantity and
        // costPrice stay null, unlike supplyPrice on purchase line items, which is required.
        return StockTransferLineItem(
            id = _id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            product = _product ?: com.google.common.util.concurrent.c_2.w(reader, "product"),
            quantity = _quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity"),
            receivedQuantity = _receivedQuantity,
            costPrice = _costPrice
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: StockTransferLineItem) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("product")
        c_2.c(StockTransferProductAdapter, true).u(writer, customScalarAdapters, value.product)
        writer.y("quantity")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.y("receivedQuantity")
        c_2.b(BigDecimalAdapter).u(writer, customScalarAdapters, value.receivedQuantity)
        writer.y("costPrice")
        c_2.b(c_2.c(CostPriceAdapter, false)).u(writer, customScalarAdapters, value.costPrice)
    }
}
