/*
 * Reads and writes an OnProductCategory holding an id and a categoryPath list. The list goes
 * through the same NameAdapter chain in fromReader and in writeTo.
 */
package app.partner.graphql

import app.search.CategoryPath
import app.search.OnProductCategory
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object ProductCategoryAdapter {
    val responseNames: List<String> = listOf("id", "categoryPath")

    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnProductCategory {
        var id: String? = null
        var categoryPath: List<CategoryPath>? = null
        while (true) {
            // Result 0 sets id and result 1 sets categoryPath, so the fields may arrive in either
            // order. Any other result builds the object at once and uses the fallback call for a
            // field that was never seen. It also copies categoryPath into a new ArrayList, so the
            // returned list is a separate instance from the one the read produced.
            when(reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> categoryPath = c_2.a(c_2.c(NameAdapter, false)).i(reader, customScalarAdapters)
                else -> return OnProductCategory(
                    id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                    categoryPath = ArrayList(categoryPath
                        ?: com.google.common.util.concurrent.c_2.w(reader, "categoryPath")))
            }
        }
    }

    fun writeTo(
            writer: f_2,
            customScalarAdapters: CustomScalarAdapters,
            value: OnProductCategory,
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("categoryPath")
        c_2.a(c_2.c(NameAdapter, false)).A(writer, customScalarAdapters, value.categoryPath)
    }
}
