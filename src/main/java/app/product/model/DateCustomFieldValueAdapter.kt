/*
 * Reads and writes the single dateValue key of a DateCustomFieldValue through the shrunk reader
 * and writer, keeping the value as c_2.d yields it.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

/**
 * Static fromJson and toJson for the dateValue of a DateCustomFieldValue, kept as read.
 */
abstract class DateCustomFieldValueAdapter : a_2<DateCustomFieldValue> {

    companion object {
        @JvmField
        val fieldNames = listOf("dateValue")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): DateCustomFieldValue {
            var dateValue: Any? = null
            while (true) {
                // W gives the key's index in fieldNames: 0 reads dateValue, any other result ends
                // the loop, and a repeated key keeps the later value.
                when (reader.W(fieldNames)) {
                    0 -> dateValue = l2.c_2.d.i(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A dateValue still null after the loop goes to c_2.w with its key name.
            return DateCustomFieldValue(
                dateValue = dateValue ?: com.google.common.util.concurrent.c_2.w(reader, "dateValue")
            )
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DateCustomFieldValue) {
            writer.y("dateValue")
            l2.c_2.d.u(writer, customScalarAdapters, value.dateValue)
        }
    }
}
