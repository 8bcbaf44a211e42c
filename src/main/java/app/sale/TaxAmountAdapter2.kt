/*
 * Reads and writes PriceTotalTaxInclusive's amount as a decimal string. BigDecimal keeps the exact
 * value, so "19.99" becomes 19.99 with no binary rounding and is written back as "19.99". A null
 * string fails at the !!, and a still-null amount goes to c_2.w.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object TaxAmountAdapter2 : a_2<PriceTotalTaxInclusive> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "amount",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceTotalTaxInclusive {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }

        return PriceTotalTaxInclusive(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount"),
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PriceTotalTaxInclusive) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
