/*
 * Handles an IntegerCustomFieldValue with one "integerValue" key through companion functions,
 * which are @JvmStatic so Java code can call them on the abstract class itself.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class IntegerValueAdapter : a_2<IntegerCustomFieldValue> {

    companion object {
        @JvmField
        val fieldNames = listOf("integerValue")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): IntegerCustomFieldValue {
            // Typed Any?, so this field takes whatever the l2.c_2.d read returns, with no narrower
            // type check in this function.
            var integerValue: Any? = null
            while (true) {
                when (reader.W(fieldNames)) {
                    0 -> integerValue = l2.c_2.d.i(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only a key that was never assigned reaches the ?: fallback.
            return IntegerCustomFieldValue(
                integerValue = integerValue ?: com.google.common.util.concurrent.c_2.w(reader, "integerValue")

            )
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: IntegerCustomFieldValue) {
            writer.y("integerValue")
            l2.c_2.d.u(writer, customScalarAdapters, value.integerValue)

        }
    }
}
