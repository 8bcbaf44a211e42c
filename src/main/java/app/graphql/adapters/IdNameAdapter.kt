/*
 * Converts an Outlet to and from JSON through its two required string fields, id and name, each
 * handled by c_2.a.
 */
package app.graphql.adapters

import l2.c_2
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object IdNameAdapter : a_2<Outlet> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Outlet {
        var id: String? = null
        var name: String? = null

        // The index from W is the position in RESPONSE_NAMES, so 0 fills id and 1 fills name. Any
        // other index returns, and a field still null at that point is taken from c_2.w with its
        // name.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters) as String?
                1 -> name = c_2.a.i(reader, customScalarAdapters) as String?
                else -> return Outlet(
                    id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                    name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
                )
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Outlet) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
