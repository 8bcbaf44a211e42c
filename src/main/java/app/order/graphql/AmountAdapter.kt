/*
 * Converts a SupplyPrice to and from its single "amount" key: i loops until W returns an index
 * other than 0 and then builds the object, and u writes the amount back as text.
 */
package app.order.graphql

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter : a_2<SupplyPrice> {
    val FIELD_NAMES = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SupplyPrice {
        var amount: java.math.BigDecimal? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                // Text that is not a decimal number makes the BigDecimal constructor throw
                // NumberFormatException.
                0 -> amount = java.math.BigDecimal(reader.nextString()!!)
                else -> {
                    if (amount == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "amount")
                    }
                    return SupplyPrice(
                        amount = amount,
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SupplyPrice) {
        writer.y("amount")
        // BigDecimal.toString keeps the scale, so "12.50" read in i is written back as "12.50",
        // not "12.5".
        writer.F(value.amount.toString())
    }
}
