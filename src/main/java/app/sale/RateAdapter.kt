/*
 * Converts a Rate between its response form and an object: id and name go through the l2.c_2.a
 * adapter, while rate is parsed from, and written as, a decimal string.
 */
package app.sale

import com.apollographql.apollo.api.CustomScalarAdapters
import java.math.BigDecimal

object RateAdapter : l2.a_2<Sale_salesDetailsQuery.Rate> {
    val RESPONSE_NAMES = listOf("id", "name", "rate")

    override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Sale_salesDetailsQuery.Rate {
        var id: String? = null
        var name: String? = null
        var rate: BigDecimal? = null

        while (true) {
            // Branches 0, 1 and 2 follow the order of RESPONSE_NAMES, so reordering that list
            // would send values into the wrong fields.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
                1 -> name =  l2.c_2.a.i(reader, customScalarAdapters)
                2 -> {
                    val stringValue = reader.nextString()!!
                    rate = BigDecimal(stringValue)
                }
                else -> break
            }
        }

        // Each field still null after the loop is replaced by the result of c_2.w for that field
        // name.
        return Sale_salesDetailsQuery.Rate(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
            rate = rate ?: com.google.common.util.concurrent.c_2.w(reader, "rate")
        )
    }

    override fun u(
        writer: p2.f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Sale_salesDetailsQuery.Rate,
    ) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.y("id")
        l2.c_2.a.u(writer, customScalarAdapters, value.id)

        writer.y("name")
        l2.c_2.a.u(writer, customScalarAdapters, value.name)

        writer.y("rate")
        val decimal = value.rate
        writer.F(decimal.toString())
    }
}
