/*
 * Maps ProductCode2 to and from an object with four string fields, including "__typename".
 * fromJson puts each name selected from fieldNames into a nullable local. Once selectName returns
 * anything other than 0 to 3, it builds the result. toJson emits the same names in the same order.
 * The enclosing object is opened and closed outside these methods.
 */
package app.product.model

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Coded type adapter.
 */
object CodedTypeAdapter : Adapter<ProductCode2> {
    /**
     * Indices here must line up with the when branches in fromJson, or values land in the wrong
     * properties.
     */
    val fieldNames = listOf(
        "__typename", "id", "type", "code"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCode2 {
        var typename: String? = null
        var id: String? = null
        var type: String? = null
        var code: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each absent field is replaced by c_2.w with the reader and its name; a field seen twice
        // keeps its last value.
        return ProductCode2(
            __typename = typename ?: c_2.w(reader, "__typename"),
            id = id ?: c_2.w(reader, "id"),
            type = type ?: c_2.w(reader, "type"),
            code = code ?: c_2.w(reader, "code")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCode2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
