/*
 * Converts a SupplyPrice to and from one "amount" field: i parses the text read for that field
 * into a BigDecimal, and u writes the amount's toString form back, so "7.00" read in goes out as
 * "7.00" with its scale of 2 kept.
 */
package app.graphql.adapter

import java.math.BigDecimal
import l2.a_2
import app.graphql2.SupplyPrice
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object SupplyPriceAdapter : a_2<SupplyPrice> {
    val RESPONSE_NAMES = listOf("amount")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SupplyPrice {
        var _amount: BigDecimal? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> _amount = BigDecimal(reader.nextString()!!)
                else -> break@reader
            }
        }
        // The amount is required; when the loop never set it, the result of c_2.w(reader,
        // "amount") takes its place.
        return SupplyPrice(
            amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SupplyPrice) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
