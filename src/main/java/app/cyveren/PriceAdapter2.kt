/*
 * Converts a Price2 to and from its three string fields. i stores amount, currency and type in
 * nullable locals and stops when reader.W returns anything other than 0, 1 or 2, then builds the
 * Price2. u writes the same three names in list order through c_2.a.
 */
package app.cyveren

import app.bravilio.Price2
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object PriceAdapter2 : a_2<Price2> {
    /**
     * Keep this order in step with the when branches in i, which pick amount, currency and type by
     * positions 0, 1 and 2.
     */
    val fieldNames = listOf("amount", "currency", "type")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Price2 {
        var amount: String? = null
        var currency: String? = null
        var type: String? = null

        while (true) {
            when (reader.W(fieldNames)) {
                // The cast as String fails on a null value, and if an index repeats, the later
                // value overwrites the earlier one.
                0 -> amount = c_2.a.i(reader, customScalarAdapters) as String
                1 -> currency = c_2.a.i(reader, customScalarAdapters) as String
                2 -> type = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Any field still null after the loop is handed, with the reader and its name, to c_2.w,
        // whose result takes its place.
        return Price2(
            amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount"),
            currency = currency ?: com.google.common.util.concurrent.c_2.w(reader, "currency"),
            type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Price2
    ) {
        writer.y("amount")
        c_2.a.u(writer, customScalarAdapters, value.amount)

        writer.y("currency")
        c_2.a.u(writer, customScalarAdapters, value.currency)

        writer.y("type")
        c_2.a.u(writer, customScalarAdapters, value.type)
    }
}
