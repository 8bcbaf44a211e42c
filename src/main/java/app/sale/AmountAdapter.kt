/*
 * Converts a PriceTotalTaxInclusive1 to and from a JSON object with one required amount field; the
 * amount is read with nextString and written back as its BigDecimal toString text.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object AmountAdapter : a_2<PriceTotalTaxInclusive1> {
    private val RESPONSE_NAMES = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceTotalTaxInclusive1 {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // The !! throws if nextString gives null. Text like "19.90" becomes a BigDecimal
                // of scale 2, and non-numeric text throws NumberFormatException.
                0 -> amount = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        return PriceTotalTaxInclusive1(

            amount =
            amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PriceTotalTaxInclusive1) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
