/*
 * Converts PriceTotalTaxInclusive3 to and from a one-field record holding its amount as text. i
 * parses the string into a BigDecimal when reader.W(FIELD_NAMES) gives 0, stops on any other
 * result and then insists the amount was seen; u writes it back under the same name.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountAdapter2 : a_2<PriceTotalTaxInclusive3> {

    private val FIELD_NAMES = listOf(
        "amount"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceTotalTaxInclusive3 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }
        // With no amount entry, c_2.w is called with the field name and then NullPointerException
        // ends the read.
        if (amount == null) {
            com.google.common.util.concurrent.c_2.w(reader, "amount")
            throw NullPointerException()
        }
        return PriceTotalTaxInclusive3(
            amount = amount)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PriceTotalTaxInclusive3
    ) {
        writer.y("amount")
        // toString can use exponent form, e.g. BigDecimal("1E+3") is written as "1E+3".
        writer.F(value.amount.toString())
    }
}
