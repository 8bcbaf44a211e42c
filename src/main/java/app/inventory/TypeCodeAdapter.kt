/*
 * Reads a product code object of type and code into ProductCode2 and writes both keys back in the
 * same order; VariantAdapter uses it for each entry of productCodes.
 */
package app.inventory

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TypeCodeAdapter : a_2<ProductCode2> {
    /**
     * Index 0 is type and 1 is code, matching the when branches in i; any other index ends the
     * loop, so both must be set by then.
     */
    val fieldNames = listOf("type", "code")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductCode2 {
        var type: String? = null
        var code: String? = null

        while (true) {
            when (reader.W(fieldNames)) {
                0 -> type = c_2.a.i(reader, customScalarAdapters)
                1 -> code = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields: a missing one fails the read
        if (type == null) {
            com.google.common.util.concurrent.c_2.w(reader, "type")
        }
        if (code == null) {
            com.google.common.util.concurrent.c_2.w(reader, "code")
        }
        return ProductCode2(
            type = type,
            code = code,
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductCode2) {
        writer.y("type")
        c_2.a.u(writer, customScalarAdapters, value.type)
        writer.y("code")
        c_2.a.u(writer, customScalarAdapters, value.code)
    }
}
