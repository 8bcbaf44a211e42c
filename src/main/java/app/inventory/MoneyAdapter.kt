/*
 * Converts a price object holding only an amount field into SupplyPrice and back; VariantAdapter
 * uses it for supplyPrice.
 */
package app.inventory

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object MoneyAdapter : a_2<SupplyPrice> {
    val _fieldNames = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SupplyPrice {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.W(_fieldNames)) {
                // Parsing the string with BigDecimal keeps its scale, so "19.990" stays 19.990; a
                // null value throws on !! and non-numeric text throws NumberFormatException.
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> {
                    break
                }
            }
        }
        // Required field: a missing one fails the read
        if (amount == null) {
            com.google.common.util.concurrent.c_2.w(reader, "amount")
        }
        return SupplyPrice(amount)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SupplyPrice) {
        writer.y("amount")
        // Written back as a string rather than a number, mirroring the read.
        writer.F(value.amount.toString())
    }
}
