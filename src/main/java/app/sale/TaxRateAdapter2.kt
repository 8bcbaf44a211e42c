/*
 * Converts a TaxRate2 with an id, a name and a decimal rate to and from JSON. The two strings use
 * the string adapter, while rate is parsed from text and written back as text, so its exact
 * decimal digits survive the round trip.
 */
package app.sale

import l2.a_2
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

public object TaxRateAdapter2 : a_2<TaxRate2> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxRate2 {
        var id: String? = null
        var name: String? = null
        var rate: BigDecimal? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // The decimal scalar arrives as its string form
                    rate = BigDecimal(reader.nextString()!!)
                }
                else -> break
            }
        }
        // Each of id, name and rate that is still null after the loop is passed by name to c_2.w.
        if (id == null) {
            c_2.w(reader, "id")
        }
        if (name == null) {
            c_2.w(reader, "name")
        }
        if (rate == null) {
            c_2.w(reader, "rate")
        }
        return TaxRate2(id, name, rate)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TaxRate2,
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("rate")
        // A rate read as "0.075" is written back as "0.075" because BigDecimal keeps the scale; a
        // value with a negative scale prints in exponent form such as "1E+1".
        writer.value(value.rate.toString())
    }

    private val FIELD_NAMES: List<String> = listOf("id", "name", "rate")
}
