/*
 * Converts the single amountRounded field of a PriceTotalTaxInclusive between a JSON string and a
 * BigDecimal.
 */
package app.graphql.adapters

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object AmountRoundedAdapter : a_2<PriceTotalTaxInclusive> {
    val RESPONSE_NAMES = listOf("amountRounded")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceTotalTaxInclusive {
        var amountRounded: BigDecimal? = null

        // Branch 0 parses the amount: !! throws on a null string, and BigDecimal throws on
        // malformed text. Any other index builds the result, taking the amount from c_2.w when it
        // was never set.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amountRounded = BigDecimal(reader.nextString()!!)
                else -> return PriceTotalTaxInclusive(
                    amountRounded = amountRounded ?: com.google.common.util.concurrent.c_2.w(reader, "amountRounded")
                )
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PriceTotalTaxInclusive) {
        writer.y("amountRounded")
        writer.F(value.amountRounded.toString())
    }
}
