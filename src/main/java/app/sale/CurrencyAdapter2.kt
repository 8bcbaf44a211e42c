/*
 * Converts an Outlet2 to and from JSON as two strings, currencySymbol and currency: fromJson reads
 * names until selectName returns anything other than 0 or 1, and toJson writes both fields back in
 * the same order.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CurrencyAdapter2 : Adapter<Outlet2> {
  /**
   * Each name's position in this list is its branch number in fromJson, so reordering the list
   * would swap the two fields.
   */
  private val FIELD_NAMES = listOf("currencySymbol", "currency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlet2 {
    var currencySymbol: String? = null
    var currency: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> currencySymbol = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field never seen in the input stays null, and its name is passed to c_2.w together with
    // the reader.
    return Outlet2(
      currencySymbol = currencySymbol ?: c_2.w(reader, "currencySymbol"),
      currency = currency ?: c_2.w(reader, "currency")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Outlet2) {
    writer.name("currencySymbol")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currencySymbol)

    writer.name("currency")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
