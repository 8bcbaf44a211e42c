/*
 * Reads and writes a DiscountTotal2 as a JSON object with one required amount field, carried on
 * the wire as a decimal string.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object DecimalAdapter : a_2<DiscountTotal2> {
    private val RESPONSE_NAMES = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): DiscountTotal2 {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> amount = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        return DiscountTotal2(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader,"amount")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DiscountTotal2) {
        writer.y("amount")
        // BigDecimal.toString keeps the scale, so 19.90 is written as "19.90", and some values
        // come out in exponent form such as "1E+3".
        writer.F(value.amount.toString())
    }
}
