/*
 * Reads and writes OnSaleEntity2 through JVM-static companion functions; its one saleDate field is
 * typed Any and is read and written by l2.c_2.d.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class OnSaleEntity2Adapter : a_2<OnSaleEntity2> {
  companion object {
    @JvmField
    val RESPONSE_NAMES = listOf("saleDate")

    @JvmStatic
    fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        OnSaleEntity2 {
      var saleDate: Any? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // Index 0 is "saleDate"; any other result ends the loop, so only this field is taken.
          0 -> saleDate = l2.c_2.d.i(reader, customScalarAdapters)
          else -> break
        }
      }

      // A null saleDate falls to the fallback call with the reader and the field name.
      return OnSaleEntity2(
        saleDate = saleDate ?: com.google.common.util.concurrent.c_2.w(reader, "saleDate")
      )
    }

    @JvmStatic
    fun toJson(
      writer: f_2,
      customScalarAdapters: CustomScalarAdapters,
      value: OnSaleEntity2,
    ) {
      writer.y("saleDate")
      l2.c_2.d.u(writer, customScalarAdapters, value.saleDate)
    }
  }
}
