/*
 * Converts InventoryLevel to and from keys name, productID, locationID and quantity. Reading fills
 * locals in the order keys are matched and builds the level after the loop. Writing emits the four
 * keys in list order. quantity travels as text on both sides, so its BigDecimal keeps its exact
 * digits and scale.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object InventoryLevelAdapter : a_2<InventoryLevel> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): InventoryLevel {
        var id: String? = null
        var quantity: BigDecimal? = null
        var productId: String? = null
        var locationId: String? = null

        while (true) {
            when (reader.W(responseNames)) {
                // This local feeds InventoryLevel.name. Unlike the other fields it is cast to
                // String? and has no fallback, so an absent name stays null.
                0 -> id = c_2.e.i(reader, customScalarAdapters) as String?
                1 -> productId = c_2.a.i(reader, customScalarAdapters) as String
                2 -> locationId = c_2.a.i(reader, customScalarAdapters) as String
                // The text is parsed exactly: "12.50" becomes a BigDecimal of scale 2, and
                // toString in u gives back "12.50". A null string fails at the !!.
                3 -> quantity = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }

        return InventoryLevel(
            name = id,
            productID = productId ?: com.google.common.util.concurrent.c_2.w(reader, "productID"),
            locationID = locationId ?: com.google.common.util.concurrent.c_2.w(reader, "locationID"),
            quantity = quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: InventoryLevel) {
        writer.y("name")
        c_2.e.u(
            writer,
            customScalarAdapters,
            value.name,
        )
        writer.y("productID")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.productID,
        )
        writer.y("locationID")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.locationID,
        )
        writer.y("quantity")
        writer.F(value.quantity.toString())
    }

    internal val responseNames = listOf("name", "productID", "locationID", "quantity")
}
