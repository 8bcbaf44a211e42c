/*
 * Converts ProductCode2 between JSON and Kotlin, turning the type string into an
 * LSPCProductCodeType and keeping value as a plain string. i matches type's raw string against the
 * enum entries, falls back to UNKNOWN__, and requires both fields. u writes type as its rawValue,
 * then value.
 */
package app.cyveren

import com.mitenex.apollogql.type.LSPCProductCodeType
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.ProductCode2
import p2.e_2
import p2.f_2
import app.graphql.runtime.SalesHelpers

object ProductCodeAdapter : a_2<ProductCode2> {
    val ResponseFieldNames = listOf(
        "type",
        "value",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductCode2 {
        var type: LSPCProductCodeType? = null
        var value: String? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    // Matching is an exact string comparison, so a value that differs only in
                    // letter case lands on UNKNOWN__.
                    val productStr = SalesHelpers.nextCheckedString(
                        reader,
                        "reader",
                        customScalarAdapters,
                        "customScalarAdapters",
                    )
                    // Raw values without a matching entry map to UNKNOWN__
                    type = LSPCProductCodeType.entries
                        .firstOrNull { it.rawValue == productStr }
                        ?: LSPCProductCodeType.UNKNOWN__
                }

                1 -> {
                    value = c_2.a.i(reader, customScalarAdapters)
                }

                else -> {
                    return ProductCode2(
                        type = type ?: throw com.google.common.util.concurrent.c_2.w(reader, "type"),
                        value = value ?: throw com.google.common.util.concurrent.c_2.w(reader, "value"),
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductCode2) {
        writer.y("type")
        // type is emitted directly as a string rather than through an adapter. An entry read as
        // UNKNOWN__ therefore writes that entry's rawValue, not the string originally received.
        writer.F(value.type.rawValue)

        writer.y("value")
        c_2.a.u(writer, customScalarAdapters, value.value)
    }
}
