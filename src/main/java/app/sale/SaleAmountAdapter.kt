/*
 * Reads and writes TotalTax2's amount as a string parsed by BigDecimal. Exponent forms survive the
 * round trip: "1E+3" parses to 1000 with scale -3, and toString writes it back as "1E+3". A
 * missing amount is passed to c_2.w by name.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object SaleAmountAdapter : a_2<TotalTax2> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "amount",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TotalTax2 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }

        return TotalTax2(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount"),
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TotalTax2) {
        writer.y("amount")
        writer.F(value.amount.toString())
    }
}
