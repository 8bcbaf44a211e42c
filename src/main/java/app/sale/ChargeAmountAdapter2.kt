/*
 * Reads and writes the single amount field of TotalTax3 as a decimal string. Parsing with
 * BigDecimal keeps the scale, so "12.50" is read with scale 2 and written back by toString as
 * "12.50". A non-numeric string throws NumberFormatException.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object ChargeAmountAdapter2 : a_2<TotalTax3> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "amount",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TotalTax3 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }

        return TotalTax3(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount"),
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TotalTax3) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
