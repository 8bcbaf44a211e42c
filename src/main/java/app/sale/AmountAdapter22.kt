/*
 * Converts PriceUnit2 to and from a single amount field carried as text. i turns the string into a
 * BigDecimal on index 0 from reader.W(FIELD_NAMES), leaves the loop otherwise and requires the
 * amount afterward; u writes the field name and the decimal's string form.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountAdapter22 : a_2<PriceUnit2> {

    private val FIELD_NAMES = listOf(
        "amount"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceUnit2 {
        var amount: BigDecimal? = null
        while (true) {
            // Each 0 result overwrites amount, so the last value read is the one kept.
            when (reader.W(FIELD_NAMES)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }
        if (amount == null) {
            com.google.common.util.concurrent.c_2.w(reader, "amount")
            throw NullPointerException()
        }
        return PriceUnit2(
            amount = amount)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PriceUnit2
    ) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
