/*
 * Converts a Supplier to and from an object holding only a "name" string.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object NameAdapter : a_2<Supplier> {
    @JvmField
    val fieldNames = listOf("name")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Supplier {
        var name: String? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> name = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // A name never assigned in the loop sends the reader and the key "name" to the ?:
        // fallback.
        return Supplier(
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
        )
    }

    /**
     * Writing uses the literal key rather than fieldNames, so the two must be changed together.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Supplier) {
        writer.y("name")
        l2.c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
