/*
 * Converts SaleEntityOne to and from a reader and writer through static companion functions,
 * handing its Any-typed saleDate to l2.c_2.d both ways.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class SaleEntityOneAdapter : a_2<SaleEntityOne> {
  companion object {
    @JvmField
    val RESPONSE_NAMES = listOf("saleDate")

    @JvmStatic
    fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        SaleEntityOne {
      var saleDate: Any? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // Only index 0, "saleDate", is read; any other index stops the loop before construction.
          0 -> saleDate = l2.c_2.d.i(reader, customScalarAdapters)
          else -> break
        }
      }

      return SaleEntityOne(
        saleDate = saleDate ?: com.google.common.util.concurrent.c_2.w(reader, "saleDate")
      )
    }

    @JvmStatic
    fun toJson(
      writer: f_2,
      customScalarAdapters: CustomScalarAdapters,
      value: SaleEntityOne,
    ) {
      // The field name is passed to the writer first, then the value through the same l2.c_2.d
      // used when reading.
      writer.y("saleDate")
      l2.c_2.d.u(writer, customScalarAdapters, value.saleDate)
    }
  }
}
