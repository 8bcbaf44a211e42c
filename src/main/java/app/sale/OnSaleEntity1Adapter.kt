/*
 * Converts OnSaleEntity1 to and from a single saleDate field. The read and write functions sit in
 * the companion as @JvmStatic members, not as overrides of a_2, so callers reach them on the
 * abstract class without an instance.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class OnSaleEntity1Adapter : a_2<OnSaleEntity1> {
    companion object {
        val FIELD_NAMES = listOf("saleDate")

        @JvmStatic
        fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnSaleEntity1 {
            var _saleDate: Any? = null

            // Result 0 stores the date, and a later 0 overwrites it; any other result ends the
            // loop.
            loop@ while (true) {
                when (reader.W(FIELD_NAMES)) {
                    0 -> _saleDate = c_2.d.i(
                            reader,
                            customScalarAdapters
                    )
                    else -> break@loop
                }
            }

            // A null _saleDate, whether never read or read as null, is replaced by the value of
            // the c_2.w call given the reader and the field name.
            return OnSaleEntity1(
                    saleDate = _saleDate ?: com.google.common.util.concurrent.c_2.w(reader, "saleDate")
            )
        }

        @JvmStatic
        fun write(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnSaleEntity1) {
            writer.y("saleDate")
            // Writes the same single field that read accepts, with the name before the value.
            c_2.d.u(writer, customScalarAdapters, value.saleDate)
        }
    }
}
