/*
 * Converts a DefaultTax to and from a JSON object with isDefault, name, id, displayName and a
 * rates array. Scalar fields go through the Boolean and String adapters, while rates is a list
 * whose elements are each handled by TaxRateAdapter2 on both the read and the write path. fromJson
 * gathers values in whatever order the keys arrive, then builds DefaultTax in one step.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object OutletAdapter: Adapter<DefaultTax> {
  public val RESPONSE_NAMES: List<String> = listOf("isDefault", "name", "id", "displayName",
      "rates")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DefaultTax {
    var isDefault: Boolean? = null
    var name: String? = null
    var id: String? = null
    var displayName: String? = null
    var rates: ArrayList<TaxRate2>? = null
    while (true) {
          // Branch numbers are positions in RESPONSE_NAMES, so reordering that list without
          // renumbering the branches would store values in the wrong fields.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> isDefault = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> displayName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            // Each rates element is read through TaxRateAdapter2. If the key is absent, rates
            // stays null.
            4 -> rates =
                Adapters.list(Adapters.obj(TaxRateAdapter2, false)).fromJson(reader, customScalarAdapters)
            else -> break
          }
    }
    // Every field, isDefault and rates included, falls back to c_2.w with its key when the loop
    // never assigned it.
    return DefaultTax(
      isDefault = isDefault ?: c_2.w(reader, "isDefault"),
      name = name ?: c_2.w(reader, "name"),
      id = id ?: c_2.w(reader, "id"),
      displayName = displayName ?: c_2.w(reader, "displayName"),
      rates = rates ?: c_2.w(reader, "rates")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DefaultTax) {
    writer.name("isDefault")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("displayName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    // The same list-of-objects adapter used in fromJson writes rates, so each element round-trips
    // through TaxRateAdapter2.
    writer.name("rates")
    Adapters.list(Adapters.obj(TaxRateAdapter2, false)).toJson(writer, customScalarAdapters,
        value.rates)
  }
}
