/*
 * Decodes and encodes ProductCategory field by field. fromJson fills one nullable local per name
 * until selectName stops matching, then builds the category. toJson writes the same four names in
 * a fixed order. Neither method opens or closes the enclosing object, so the caller must.
 */
package app.product.model

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import l2.list
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Category adapter.
 */
object CategoryAdapter : Adapter<ProductCategory> {
    /**
     * Positions in this list are the indices matched in fromJson, so reordering it without
     * changing the when branches swaps fields.
     */
    val fieldNames = listOf(
        "id", "name", "leafCategory", "categoryPath"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCategory {
        var id: String? = null
        var name: String? = null
        var leafCategory: Boolean? = null
        var path: List<CategoryPath>? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> leafCategory = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Each list element goes through NamedIdentityAdapter wrapped by obj(false), and
                // toJson uses the same wrapping.
                3 -> path = NamedIdentityAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A field that never appeared is still null and is replaced by c_2.w, called with the
        // reader and that field's name; a repeated field keeps its last value.
        return ProductCategory(
            id = id ?: c_2.w(reader, "id"),
            name = name ?: c_2.w(reader, "name"),
            leafCategory = leafCategory ?: c_2.w(reader, "leafCategory"),
            categoryPath = path ?: c_2.w(reader, "categoryPath")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCategory) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("leafCategory")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.leafCategory)
        writer.name("categoryPath")
        NamedIdentityAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.categoryPath)
    }
}
