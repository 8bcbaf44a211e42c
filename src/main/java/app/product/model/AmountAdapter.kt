/*
 * Maps a SupplyPrice to and from an object with one "amount" key: i fills the value in a loop over
 * that key, and u writes the key and then the amount's text.
 */
package app.product.model

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter : a_2<SupplyPrice> {
    @JvmField
    val fieldNames = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SupplyPrice {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(fieldNames)) {
                // The amount arrives as a decimal string
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }
        // If nextString yields null, the !! throws a NullPointerException before this point, so
        // the ?: fallback only covers an amount key that was never read.
        return SupplyPrice(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SupplyPrice) {
        writer.y("amount")
        // BigDecimal.toString keeps the scale, so 1.50 is written as "1.50" and parses back to a
        // value with scale 2.
        writer.F(value.amount.toString())
    }
}
