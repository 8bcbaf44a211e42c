/*
 * Reads and writes OnSaleEntity through @JvmStatic companion functions on an abstract class, so
 * callers use OnSaleEntityAdapter.read and OnSaleEntityAdapter.write directly. The field list
 * holds only saleDate, and the two functions agree on that single name.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class OnSaleEntityAdapter : a_2<OnSaleEntity> {
    companion object {
        val FIELD_NAMES = listOf("saleDate")

        @JvmStatic
        fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnSaleEntity {
            // Mirrors OnSaleEntity1Adapter but builds OnSaleEntity; the date stays as whatever c_2.d
            // returns, untyped.
            var _saleDate: Any? = null

            // Each 0 result replaces _saleDate, so a repeated field keeps its last value; any
            // other result stops reading.
            loop@ while (true) {
                when (reader.W(FIELD_NAMES)) {
                    0 -> _saleDate = c_2.d.i(
                            reader,
                            customScalarAdapters
                    )
                    else -> break@loop
                }
            }

            // A missing or null date is replaced by whatever the c_2.w call returns for this
            // reader and the name saleDate.
            return OnSaleEntity(
                    saleDate = _saleDate ?: com.google.common.util.concurrent.c_2.w(reader, "saleDate")
            )
        }

        @JvmStatic
        fun write(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnSaleEntity) {
            // The name is written before the value, and only this one field is emitted.
            writer.y("saleDate")
            c_2.d.u(writer, customScalarAdapters, value.saleDate)
        }
    }
}
