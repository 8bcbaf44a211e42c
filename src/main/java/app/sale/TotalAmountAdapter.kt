/*
 * Reads and writes PriceUnit's amount as a decimal string parsed by BigDecimal. Only index 0 from
 * reader.W fills amount, and any other index ends the loop. A still-null amount goes to c_2.w with
 * its name, and a null string fails at the !!.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object TotalAmountAdapter : a_2<PriceUnit> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "amount",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PriceUnit {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }

        return PriceUnit(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount"),
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PriceUnit) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
