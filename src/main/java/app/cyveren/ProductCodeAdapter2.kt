/*
 * Maps ProductCode3 to and from a type/value pair. i reads type as a raw string and resolves it
 * against the LSPCProductCodeType entries, and reads value as a string. It builds the result once
 * reader.W returns anything but 0 or 1. u writes the enum's rawValue back, so a recognised entry
 * round-trips to the same string.
 */
package app.cyveren

import app.bravilio.ProductCode3
import com.mitenex.apollogql.type.LSPCProductCodeType
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductCodeAdapter2 : a_2<ProductCode3> {
    val fieldNames = listOf("type", "value")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductCode3 {
        var type: LSPCProductCodeType? = null
        var value: String? = null

        while (true) {
            when (reader.W(fieldNames)) {
                0 -> {
                    // The !! throws if nextString returns null, so an explicit null type fails
                    // here rather than becoming UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to the UNKNOWN__ entry
                    type = LSPCProductCodeType.entries.find { it.rawValue == rawValue } ?: LSPCProductCodeType.UNKNOWN__
                }
                1 -> value = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        return ProductCode3(
            type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type"),
            value = value ?: com.google.common.util.concurrent.c_2.w(reader, "value")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductCode3
    ) {
        writer.y("type")
        // For UNKNOWN__ this writes that entry's own rawValue, not the unrecognised string that
        // was read.
        writer.F(value.type.rawValue)

        writer.y("value")
        c_2.a.u(writer, customScalarAdapters, value.value)
    }
}
