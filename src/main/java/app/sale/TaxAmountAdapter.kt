/*
 * Maps a PriceTotal2 to and from a JSON object whose only field, amount, is a decimal carried as a
 * string.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object TaxAmountAdapter : a_2<PriceTotal2> {
    private val RESPONSE_NAMES = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceTotal2 {
        var amount: BigDecimal? = null

        while (true) {
            // Any result of W other than 0 ends the loop. If amount appears more than once, the
            // last value read is kept.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amount = reader.nextString()!!.toBigDecimal()
                else -> break
            }
        }

        return PriceTotal2(

            amount= amount ?: com.google.common.util.concurrent.c_2.w(reader,"amount")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PriceTotal2) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
