/*
 * Maps VariantAttribute2 as a name/value pair of strings. i collects both into nullable locals
 * until reader.W returns anything other than 0 or 1, then builds the result. u writes name before
 * value.
 */
package app.cyveren

import app.bravilio.VariantAttribute2
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object VariantAttributeAdapter2 : a_2<VariantAttribute2> {
    val fieldNames = listOf("name", "value")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): VariantAttribute2 {
        var name: String? = null
        var value: String? = null

        while (true) {
            when (reader.W(fieldNames)) {
                // The cast as String fails on a null value, and a repeated index overwrites the
                // earlier value.
                0 -> name = c_2.a.i(reader, customScalarAdapters) as String
                1 -> value = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Either field still null after the loop is replaced through c_2.w with the reader and its
        // name.
        return VariantAttribute2(
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
            value = value ?: com.google.common.util.concurrent.c_2.w(reader, "value")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: VariantAttribute2
    ) {
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)

        writer.y("value")
        c_2.a.u(writer, customScalarAdapters, value.value)
    }
}
