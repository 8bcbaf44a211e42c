/*
 * Reads and writes the single booleanValue key of a DecimalCustomFieldValue through the shrunk
 * reader and writer, using the c_2.c adapter both ways.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

/**
 * Static fromJson and toJson for the booleanValue of a BooleanCustomFieldValue.
 */
abstract class DecimalCustomFieldValueAdapter : a_2<DecimalCustomFieldValue> {

    companion object {
        @JvmField
        val fieldNames = listOf("booleanValue")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): DecimalCustomFieldValue {
            var booleanValue: Boolean? = null
            while (true) {
                // W gives the key's index in fieldNames: 0 reads booleanValue, any other result
                // leaves the loop, and a repeated key keeps the later value.
                when (reader.W(fieldNames)) {
                    0 -> booleanValue = l2.c_2.c.i(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A booleanValue still null after the loop goes to c_2.w with its key name.
            return DecimalCustomFieldValue(
                booleanValue = booleanValue ?: com.google.common.util.concurrent.c_2.w(reader, "booleanValue")
            )
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DecimalCustomFieldValue) {
            writer.y("booleanValue")
            l2.c_2.c.u(writer, customScalarAdapters, value.booleanValue)
        }
    }
}
