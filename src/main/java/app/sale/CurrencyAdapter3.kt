/*
 * Converts an Outlet3 to and from JSON. Four string fields go through the string adapter, and
 * defaultTax is delegated to OutletAdapter. fromJson gathers values in a name loop and builds the
 * result after the loop ends. toJson writes the five fields in fieldNames order, and all five
 * fields are required.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import l2.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CurrencyAdapter3 : Adapter<Outlet3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlet3 {
        var name: String? = null
        var id: String? = null
        var currencySymbol: String? = null
        var currency: String? = null
        var defaultTax: DefaultTax? = null
        while (true) {
            // The branch numbers are positions in fieldNames. Reordering that list without
            // renumbering would, for example, put the currency text into currencySymbol.
            when (reader.selectName(fieldNames)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> currencySymbol = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currency = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                4 -> defaultTax = Adapters.adapterOf(OutletAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is optional here. A name absent from the JSON leaves its local null, and that
        // name is then passed to c_2.w in place of a value.
        return Outlet3(
            name = name ?: c_2.w(reader, "name"),
            id = id ?: c_2.w(reader, "id"),
            currencySymbol = currencySymbol ?: c_2.w(reader, "currencySymbol"),
            currency = currency ?: c_2.w(reader, "currency"),
            defaultTax = defaultTax ?: c_2.w(reader, "defaultTax")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Outlet3) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currencySymbol")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.currencySymbol)
        writer.name("currency")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("defaultTax")
        Adapters.adapterOf(OutletAdapter, false).toJson(writer, customScalarAdapters, value.defaultTax)
    }

    /**
     * toJson names each field itself, so only the when indices in fromJson depend on this order.
     */
    val fieldNames = listOf(
        "name",
        "id",
        "currencySymbol",
        "currency",
        "defaultTax"
    )
}
