/*
 * Builds an OutletFragment through the companion's readFrom. Four text fields are read through
 * l2.c_2.a and the attributes object through AttributesAdapter. The text fields are required,
 * while attributes may be absent.
 */
package app.catalog.adapter

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class OutletFragmentAdapter : a_2<OutletFragment> {
  companion object {
    /**
     * Branch numbers 0 to 4 in readFrom match these positions.
     */
    val FIELD_NAMES: List<String> = listOf("id", "name", "currency", "currencySymbol",
        "attributes")

    fun readFrom(reader: e_2, customScalarAdapters: CustomScalarAdapters): OutletFragment {
      var id: String? = null
      var name: String? = null
      var currency: String? = null
      var currencySymbol: String? = null
      var attributes: Attributes? = null
      while (true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
          1 -> name = l2.c_2.a.i(reader, customScalarAdapters)
          2 -> currency = l2.c_2.a.i(reader, customScalarAdapters)
          3 -> currencySymbol = l2.c_2.a.i(reader, customScalarAdapters)
          // Among the five fields, only this one gets the outer l2.c_2.b wrap, the same pairing
          // used for onAccountLimit in the customer adapter. The result stays an Attributes?.
          4 -> attributes = l2.c_2.b(l2.c_2.c(AttributesAdapter, false)).i(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // id, name, currency and currencySymbol each go to c_2.w by name if still null. attributes
      // passes straight through, so an outlet whose response has no attributes field gets null
      // there.
      return OutletFragment(
        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
        name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
        currency = currency ?: com.google.common.util.concurrent.c_2.w(reader, "currency"),
        currencySymbol = currencySymbol ?: com.google.common.util.concurrent.c_2.w(reader, "currencySymbol"),
        attributes = attributes
      )
    }
  }
}
