/*
 * Converts DiscountUnit2 to and from a one-field record whose amount is carried as text. i assigns
 * amount each time reader.W(FIELD_NAMES) gives 0, leaves the loop on any other result, then
 * requires a value; u writes the name, then the decimal's string.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountAdapter1 : a_2<DiscountUnit2> {

    private val FIELD_NAMES = listOf(
        "amount"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): DiscountUnit2 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                // BigDecimal keeps the text's scale, so "5.00" reads and writes back as "5.00";
                // non-numeric text throws NumberFormatException.
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }
        if (amount == null) {
            com.google.common.util.concurrent.c_2.w(reader, "amount")
            throw NullPointerException()
        }
        return DiscountUnit2(
            amount = amount)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscountUnit2
    ) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
