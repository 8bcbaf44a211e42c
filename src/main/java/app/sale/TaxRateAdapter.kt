/*
 * Converts a DefaultTax2 to and from a JSON object with five required fields: a default flag,
 * name, id, display name and a list of rates. Reading fills nullable locals in a loop keyed by
 * position in RESPONSE_NAMES. It then passes each local to the constructor, taking the value from
 * c_2.w for any that stayed null. The rates list is read and written by wrapping
 * CurrencyRateAdapter first with c_2.c and then with c_2.a, and the read and write sides build
 * that same wrapping.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TaxRateAdapter : a_2<DefaultTax2> {
    private val RESPONSE_NAMES = listOf("isDefault", "name", "id", "displayName", "rates")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): DefaultTax2 {
        var isDefault: Boolean? = null
        var name: String? = null
        var id: String? = null
        var displayName: String? = null
        var rates: ArrayList<Rate>? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> isDefault = c_2.c.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                2 -> id = c_2.a.i(reader, customScalarAdapters)
                3 -> displayName = c_2.a.i(reader, customScalarAdapters)
                // Unlike the scalar fields, rates go through an adapter built here on each read,
                // wrapping CurrencyRateAdapter for the elements; its result is stored as
                // ArrayList<Rate>.
                4 -> rates = c_2.a(
                    c_2.c(
                        CurrencyRateAdapter,
                        false
                    )
                ).i(reader, customScalarAdapters)

                else -> break
            }
        }

        return DefaultTax2(
            isDefault =
            isDefault ?: com.google.common.util.concurrent.c_2.w(reader, "isDefault"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            displayName = displayName ?: com.google.common.util.concurrent.c_2.w(reader, "displayName"),
            rates = rates ?: com.google.common.util.concurrent.c_2.w(reader, "rates")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DefaultTax2) {
        writer.y("isDefault")
        c_2.c.u(writer, customScalarAdapters, value.isDefault)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("displayName")
        c_2.a.u(writer, customScalarAdapters, value.displayName)
        writer.y("rates")
        c_2.a(c_2.c(CurrencyRateAdapter, false)).A(
            writer,
            customScalarAdapters,
            value.rates
        )
    }
}
