/*
 * Converts a LineItem to and from five keys, handing product to ProductRefAdapter, supplyPrice to
 * AmountAdapter and received to BigDecimalAdapter. i fills one nullable local per key inside a
 * loop. On the first index outside 0..4 it checks the required keys and constructs the LineItem. u
 * writes the same five keys in list order.
 */
package app.order.graphql

import app.graphql.scalar.BigDecimalAdapter
import java.math.BigDecimal
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object LineItemAdapter : a_2<LineItem> {
    /**
     * Positions matter: the when in i maps index 0 to id through index 4 to supplyPrice, so the
     * list and the branches must be reordered together.
     */
    val FIELD_NAMES = listOf("id", "product", "quantity", "received", "supplyPrice")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LineItem {
        var id: String? = null
        var product: Product? = null
        var quantity: java.math.BigDecimal? = null
        var received: java.math.BigDecimal? = null
        var supplyPrice: SupplyPrice? = null
        while (true) {
            // Each branch is a plain assignment, so a key seen twice keeps its later value.
            when (reader.W(FIELD_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> product = c_2.c(ProductRefAdapter, true).i(reader, customScalarAdapters)
                2 -> quantity = BigDecimal(reader.nextString()!!)
                3 -> received = c_2.b(app.graphql.scalar.BigDecimalAdapter).i(reader, customScalarAdapters)
                4 -> supplyPrice = c_2.c(AmountAdapter, false).i(reader, customScalarAdapters)
                else -> {
                    // received is the one key left unchecked, so a LineItem can be built without
                    // it.
                    if (id == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "id")
                    }
                    if (product == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "product")
                    }
                    if (quantity == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "quantity")
                    }
                    if (supplyPrice == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "supplyPrice")
                    }
                    return LineItem(
                        id = id,
                        product = product,
                        quantity = quantity,
                        received = received,
                        supplyPrice = supplyPrice,
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: LineItem) {
        // Except for quantity, each key is written through the same adapter composition i used to
        // read it, so a change on one side must be made on the other.
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("product")
        c_2.c(ProductRefAdapter, true).u(writer, customScalarAdapters, value.product)
        writer.y("quantity")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.y("received")
        c_2.b(BigDecimalAdapter).u(writer, customScalarAdapters, value.received)
        writer.y("supplyPrice")
        c_2.c(AmountAdapter, false).u(writer, customScalarAdapters, value.supplyPrice)
    }
}
