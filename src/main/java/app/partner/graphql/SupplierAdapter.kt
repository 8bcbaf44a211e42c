/*
 * Reads and writes the supplier branch of a search result, an OnSupplier with a required id and
 * name, in the same way ProductTypeAdapter handles its two fields.
 */
package app.partner.graphql

import app.search.OnSupplier
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object SupplierAdapter {
    val responseNames = listOf("id", "name")
    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnSupplier {
        var id: String? = null
        var name: String? = null
        while (true) {
            // Index 0 fills id and index 1 fills name. The first other index returns, using the
            // fallback call for either field that is still null.
            when(reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> return OnSupplier(
                        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                        name = name
                            ?: com.google.common.util.concurrent.c_2.w(reader, "name"))
            }
        }
    }

    fun writeTo(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnSupplier) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
