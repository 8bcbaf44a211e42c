/*
 * Converts a ProductCode3 to and from JSON through two required string fields, type and code.
 */
package app.graphql.adapters

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductCodeAdapter : a_2<ProductCode3> {
    val RESPONSE_NAMES = listOf("type", "code")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductCode3 {
        var type: String? = null
        var code: String? = null

        // Index 0 fills type and 1 fills code; any other index ends the loop.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> type = c_2.a.i(reader, customScalarAdapters) as String?
                1 -> code = c_2.a.i(reader, customScalarAdapters) as String?
                else -> {
                    // A field that was never read is taken from c_2.w, called with the reader and
                    // that field's name.
                    return ProductCode3(
                        type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type"),
                        code = code ?: com.google.common.util.concurrent.c_2.w(reader, "code")
                    )
                }
            }
        }
    }

    /**
     * Writes type before code, the same order as RESPONSE_NAMES.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductCode3) {
        writer.y("type")
        c_2.a.u(writer, customScalarAdapters, value.type)
        writer.y("code")
        c_2.a.u(writer, customScalarAdapters, value.code)
    }
}
