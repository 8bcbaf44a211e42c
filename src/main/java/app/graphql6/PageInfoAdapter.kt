/*
 * Reads and writes PageInfo with three fields: startCursor, endCursor and hasNextPage. Each index
 * from W selects the variable at the same position in RESPONSE_NAMES. Writing emits the three
 * fields in that list order. RegistersPageAdapter uses this object for the pageInfo of each page.
 */
package app.graphql6

import app.selling.PageInfo
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object PageInfoAdapter : a_2<PageInfo> {
    val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var startCursor: String? = null
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            // Indexes 0, 1 and 2 match the positions in RESPONSE_NAMES. Reordering that list
            // without also changing these branches would store values in the wrong variables.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> startCursor = c_2.a.i(reader, customScalarAdapters)
                1 -> endCursor = c_2.a.i(reader, customScalarAdapters)
                2 -> hasNextPage = c_2.c.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the three fields still null after the loop is replaced by the result of the c_2.w
        // call with that field's own name.
        return PageInfo(
                startCursor = startCursor ?: com.google.common.util.concurrent.c_2.w(reader, "startCursor"),
                endCursor = endCursor ?: com.google.common.util.concurrent.c_2.w(reader, "endCursor"),
                hasNextPage = hasNextPage ?: com.google.common.util.concurrent.c_2.w(reader, "hasNextPage"))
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
