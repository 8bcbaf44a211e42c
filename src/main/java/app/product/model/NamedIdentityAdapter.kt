/*
 * Reads and writes a CategoryPath's id and name, both required strings. The loop fills whichever
 * of the two keys it matches, in any order. After the loop, each missing one falls back to c_2.w
 * for its key. Writing emits id, then name.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object NamedIdentityAdapter : a_2<CategoryPath> {
    override fun i(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): CategoryPath {
        var name: String? = null
        var id: String? = null

        while (true) {
            when (reader.W(responseNames)) {
                // Branch numbers follow responseNames, not declaration order. Branch 0 is "id" and
                // branch 1 is "name", even though name is declared first.
                0 -> id = c_2.a.i(reader, customScalarAdapters) as String
                1 -> name = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        return CategoryPath(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryPath
    ) {
        writer.y("id")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.y("name")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.name
        )
    }

    internal val responseNames = listOf("id", "name")
}
