/*
 * Converts an OutletRef to and from JSON through its one required string field, name, read and
 * written with c_2.a.
 */
package app.graphql.adapters

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object NameAdapter : a_2<OutletRef> {
    val RESPONSE_NAMES = listOf("name")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): OutletRef {
        var name: String? = null

        // Index 0 from W stores the name; any other index returns, using c_2.w(reader, "name")
        // when no name was read.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> name = c_2.a.i(reader, customScalarAdapters) as String?
                else -> return OutletRef(
                    name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
                )
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OutletRef) {
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
