/*
 * Converts a CostPrice to and from one "amount" field: i parses the text read for that field into
 * a BigDecimal, and u writes the amount's toString form back, so "12.50" read in goes out as
 * "12.50" with its scale of 2 kept.
 */
package app.graphql.adapter

import java.math.BigDecimal
import l2.a_2
import app.graphql2.CostPrice
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object CostPriceAdapter : a_2<CostPrice> {
    val RESPONSE_NAMES = listOf("amount")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CostPrice {
        var _amount: BigDecimal? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // BigDecimal(String) throws NumberFormatException for text such as "abc", and the
                // !! throws when nextString returns null.
                0 -> _amount = BigDecimal(reader.nextString()!!)
                else -> break@reader
            }
        }
        return CostPrice(
            amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CostPrice) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
