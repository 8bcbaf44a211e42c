/*
 * Reads and writes a Price as an object with three required string fields: amount, currency and
 * type. i keeps each value as it arrives, in any key order, and u writes them in list order.
 */
package app.cyveren

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.Price
import p2.e_2
import p2.f_2

object PriceAdapter : a_2<Price> {
    val ResponseFieldNames = listOf(
        "amount",
        "currency",
        "type",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Price {
        var amount: String? = null
        var currency: String? = null
        var type: String? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    amount = c_2.a.i(reader, customScalarAdapters)
                }

                1 -> {
                    currency = c_2.a.i(reader, customScalarAdapters)
                }

                2 -> {
                    type = c_2.a.i(reader, customScalarAdapters)
                }

                else -> {
                    // amount stays a String and is not parsed as a number here. Any of the three
                    // left null throws via com.google.common.util.concurrent.c_2.w with that
                    // field's name.
                    return Price(
                        amount = amount ?: throw com.google.common.util.concurrent.c_2.w(reader, "amount"),
                        currency = currency ?: throw com.google.common.util.concurrent.c_2.w(reader, "currency"),
                        type = type ?: throw com.google.common.util.concurrent.c_2.w(reader, "type"),
                    )
                }
            }
        }
    }

    /**
     * Keys are written in ResponseFieldNames order, each followed by its value.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Price) {
        writer.y("amount")
        c_2.a.u(writer, customScalarAdapters, value.amount)
        writer.y("currency")
        c_2.a.u(writer, customScalarAdapters, value.currency)
        writer.y("type")
        c_2.a.u(writer, customScalarAdapters, value.type)
    }
}
