/*
 * Reads and writes a StringArrayCustomFieldValue whose "stringArrayValue" key holds a list of
 * strings, through @JvmStatic companion functions. The list is handled by l2.c_2.a given l2.c_2.a,
 * the same call the other adapters here use for a single string.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class StringArrayValueAdapter : a_2<StringArrayCustomFieldValue> {

    companion object {
        @JvmField
        val fieldNames = listOf("stringArrayValue")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): StringArrayCustomFieldValue {
            var stringArrayValue: List<String>? = null
            while (true) {
                when (reader.W(fieldNames)) {
                    0 -> stringArrayValue = l2.c_2.a(l2.c_2.a).i(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty list is still non-null, so it is kept; only a key never assigned reaches
            // the ?: fallback.
            return StringArrayCustomFieldValue(
                stringArrayValue = stringArrayValue ?: com.google.common.util.concurrent.c_2.w(reader, "stringArrayValue")
            )
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: StringArrayCustomFieldValue) {
            writer.y("stringArrayValue")
            // Writing uses A on the composed value, in the same way as the list writes in
            // ProductVariantAdapter.
            l2.c_2.a(l2.c_2.a).A(writer, customScalarAdapters, value.stringArrayValue)
        }
    }
}
