/*
 * Converts an Outlet to and from JSON with five fields: name, id, currencySymbol and currency are
 * plain strings, and defaultTax is a nested object passed to TaxRateAdapter through Adapters.obj.
 * fromJson collects the fields into locals in whatever order selectName reports them, and toJson
 * always writes them in FIELD_NAMES order.
 */
package app.sale

import l2.a_2
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

public object CurrencyAdapter : a_2<Outlet> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlet {
        var name: String? = null
        var id: String? = null
        var currencySymbol: String? = null
        var currency: String? = null
        var defaultTax: DefaultTax2? = null
        while (true) {
            // Indices 0 to 4 are positions in FIELD_NAMES, so a new field means extending both
            // that list and this when with the same index.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> currencySymbol = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currency = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> defaultTax = Adapters.obj<DefaultTax2>(TaxRateAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field still null after the loop is handed to c_2.w with its JSON name, checked in
        // list order.
        if (name == null) {
            c_2.w(reader, "name")
        }
        if (id == null) {
            c_2.w(reader, "id")
        }
        if (currencySymbol == null) {
            c_2.w(reader, "currencySymbol")
        }
        if (currency == null) {
            c_2.w(reader, "currency")
        }
        if (defaultTax == null) {
            c_2.w(reader, "defaultTax")
        }
        return Outlet(name, id, currencySymbol, currency, defaultTax)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Outlet) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currencySymbol")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currencySymbol)
        writer.name("currency")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("defaultTax")
        // The same TaxRateAdapter is used for reading and for writing, so the nested shape of
        // defaultTax is the same in both directions.
        Adapters.obj<DefaultTax2>(TaxRateAdapter, false).toJson(writer, customScalarAdapters, value.defaultTax)
    }

    private val FIELD_NAMES: List<String> = listOf("name", "id", "currencySymbol", "currency", "defaultTax")
}
