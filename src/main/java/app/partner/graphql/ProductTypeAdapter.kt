/*
 * Maps the product-type branch of a search result, with a required id and name, between the reader
 * and writer types and OnProductType.
 */
package app.partner.graphql

import app.search.OnProductType
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductTypeAdapter {
    val responseNames = listOf("id", "name")
    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnProductType {
        var id: String? = null
        var name: String? = null
        while (true) {
            // The fields may come in any order, and a repeated field overwrites its earlier value.
            // When the loop ends, an id or name that was never read is replaced by the fallback
            // call on the reader with that field's name.
            when(reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> return OnProductType(
                        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                        name = name
                            ?: com.google.common.util.concurrent.c_2.w(reader, "name"))
            }
        }
    }

    fun writeTo(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnProductType) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
