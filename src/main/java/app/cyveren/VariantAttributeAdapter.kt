/*
 * Converts a VariantAttribute, a pair of required name and value strings, which
 * LspcProductAdapter2 uses for each variantAttributes element. i accepts the two keys in either
 * order, and u writes name first, then value.
 */
package app.cyveren

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.VariantAttribute
import p2.e_2
import p2.f_2

object VariantAttributeAdapter : a_2<VariantAttribute> {
    val ResponseFieldNames = listOf(
        "name",
        "value",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): VariantAttribute {
        var name: String? = null
        var value: String? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    name = c_2.a.i(reader, customScalarAdapters)
                }

                1 -> {
                    value = c_2.a.i(reader, customScalarAdapters)
                }

                else -> {
                    // Both fields must be set by the time reader.W returns something other than 0
                    // or 1. If name is seen twice, the later value wins.
                    return VariantAttribute(
                        name = name ?: throw com.google.common.util.concurrent.c_2.w(reader, "name"),
                        value = value ?: throw com.google.common.util.concurrent.c_2.w(reader, "value"),
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: VariantAttribute) {
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("value")
        c_2.a.u(writer, customScalarAdapters, value.value)
    }
}
