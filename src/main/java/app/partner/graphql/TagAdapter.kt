/*
 * Carries the tag branch of a search result, an OnTag with an id and a name, between the reader
 * and writer types and Kotlin. SearchResultAdapter calls it when the Tag condition matches.
 */
package app.partner.graphql

import app.search.OnTag
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object TagAdapter {
    val responseNames = listOf("id", "name")
    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnTag {
        var id: String? = null
        var name: String? = null
        while (true) {
            when(reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> return OnTag(
                        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                        name = name
                            ?: com.google.common.util.concurrent.c_2.w(reader, "name"))
            }
        }
    }

    /**
     * Passes id before name, the order in which responseNames lists them, while fromReader accepts
     * them in either order.
     */
    fun writeTo(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnTag) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
