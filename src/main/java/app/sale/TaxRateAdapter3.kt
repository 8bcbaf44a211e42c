/*
 * Converts between a JSON object with id, name and rate and a TaxRate3. id and name are strings
 * handled by Adapters.StringAdapter, while rate is a decimal carried as text. Reading accepts the
 * keys in any order; writing emits them in the order of RESPONSE_NAMES.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TaxRateAdapter3 : Adapter<TaxRate3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxRate3 {
        var id: String? = null
        var name: String? = null
        var rate: BigDecimal? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The rate is parsed from a string, so "0.0825" keeps all four decimal places. A
                // null string fails at the !!, and non-numeric text fails inside toBigDecimal.
                2 -> rate = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        // Each field left unset by the loop is filled from c_2.w with the reader and that field's
        // name.
        return TaxRate3(
            id = id ?: c_2.w(reader, "id"),
            name = name ?: c_2.w(reader, "name"),
            rate = rate ?: c_2.w(reader, "rate"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxRate3) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("rate")
        // The rate goes out as BigDecimal.toString, matching the string form fromJson expects. For
        // example, 0.0825 is written as "0.0825".
        writer.value(value.rate.toString())
    }

    private val RESPONSE_NAMES = listOf("id", "name", "rate")
}
