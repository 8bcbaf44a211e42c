/*
 * Reads and writes an OnStringCustomFieldValue with the single key "stringValue" through companion
 * functions fromJson and toJson, which are @JvmStatic so Java code can call them directly on
 * StringValueAdapter.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class StringValueAdapter : a_2<OnStringCustomFieldValue> {

    companion object {
        @JvmField
        val fieldNames = listOf("stringValue")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnStringCustomFieldValue {
            var stringValue: String? = null
            while (true) {
                when (reader.W(fieldNames)) {
                    0 -> stringValue = l2.c_2.a.i(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty string is still a non-null value and is kept as is; only a stringValue
            // never assigned reaches the ?: fallback.
            return OnStringCustomFieldValue(
                stringValue = stringValue ?: com.google.common.util.concurrent.c_2.w(reader, "stringValue")
            )
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnStringCustomFieldValue) {
            writer.y("stringValue")
            l2.c_2.a.u(writer, customScalarAdapters, value.stringValue)
        }
    }
}
