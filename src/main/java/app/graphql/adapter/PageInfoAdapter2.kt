/*
 * Converts a page-info JSON object to and from PageInfo2, which holds two cursor strings and the
 * hasNextPage flag. fromJson reads the object's fields in one pass into local variables and then
 * checks that each one was present. toJson writes the same three fields in a fixed order.
 * RESPONSE_NAMES ties the two methods together, because each name's position in that list is the
 * branch number it gets in fromJson.
 */
package app.graphql.adapter

import app.graphql2.PageInfo2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object PageInfoAdapter2 : Adapter<PageInfo2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
        var startCursor: String? = null
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            // selectName returns the position of the matched name in RESPONSE_NAMES, so branches
            // 0, 1 and 2 must stay in the list's order; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Presence is checked only after the loop, so field order in the JSON does not matter;
        // each absent field is passed by name to c_2.w.
        if (startCursor == null) {
            c_2.w(reader, "startCursor")
        }
        if (endCursor == null) {
            c_2.w(reader, "endCursor")
        }
        if (hasNextPage == null) {
            c_2.w(reader, "hasNextPage")
        }

        return PageInfo2(
            startCursor = startCursor,
            endCursor = endCursor,
            hasNextPage = hasNextPage,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo2) {
        writer.name("startCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("endCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }

    internal val RESPONSE_NAMES = listOf(
        "startCursor",
        "endCursor",
        "hasNextPage",
    )
}
