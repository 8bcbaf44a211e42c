/*
 * Maps the three pagination fields of PageInfo. i takes indices 0 to 2 of RESPONSE_FIELDS in
 * whatever order W returns them and stops at any other index. u writes them in list order.
 */
package app.sales.adapter2

import app.sales.PageInfo
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object PageInfoAdapter : a_2<PageInfo> {
    val RESPONSE_FIELDS = listOf(
        "startCursor",
        "endCursor",
        "hasNextPage"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var startCursor: String? = null
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        loop@ while (true) {
            when (reader.W(RESPONSE_FIELDS)) {
                0 -> startCursor = c_2.a.i(reader, customScalarAdapters)
                1 -> endCursor = c_2.a.i(reader, customScalarAdapters)
                2 -> hasNextPage = c_2.c.i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every field is required: a null after the loop is replaced by
        // com.google.common.util.concurrent.c_2.w, called with the reader and that field's name.
        return PageInfo(
            startCursor = startCursor ?: com.google.common.util.concurrent.c_2.w(reader, "startCursor"),
            endCursor = endCursor ?: com.google.common.util.concurrent.c_2.w(reader, "endCursor"),
            hasNextPage = hasNextPage ?: com.google.common.util.concurrent.c_2.w(reader, "hasNextPage")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.y("startCursor")
        c_2.a.u(writer, customScalarAdapters, value.startCursor)
        writer.y("endCursor")
        c_2.a.u(writer, customScalarAdapters, value.endCursor)
        writer.y("hasNextPage")
        c_2.c.u(writer, customScalarAdapters, value.hasNextPage)
    }
}
