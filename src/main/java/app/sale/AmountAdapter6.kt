/*
 * Converts a CashDiscount2 whose one field, amount, travels as a decimal string and is held as a
 * BigDecimal.
 */
package app.sale

import com.apollographql.apollo.api.CustomScalarAdapters
import java.math.BigDecimal

object AmountAdapter6 : l2.a_2<Sale_salesDetailsQuery.CashDiscount2> {
    val RESPONSE_NAMES = listOf("amount")

    override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Sale_salesDetailsQuery.CashDiscount2 {
        var amount: BigDecimal? = null

        while (true) {
            // Branch 0 matches "amount", the first entry of RESPONSE_NAMES; any other result ends
            // the loop.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> {
                    val stringValue = reader.nextString()!!
                    // BigDecimal(String) keeps the exact digits, so "12.50" stays at scale 2, and
                    // non-numeric text throws NumberFormatException.
                    amount = BigDecimal(stringValue)
                }

                else -> break
            }
        }

        return Sale_salesDetailsQuery.CashDiscount2(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
        )
    }

    override fun u(
        writer: p2.f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Sale_salesDetailsQuery.CashDiscount2,
    ) {
        writer.y("amount")
        val decimal = value.amount
        writer.F(decimal.toString())
    }
}
