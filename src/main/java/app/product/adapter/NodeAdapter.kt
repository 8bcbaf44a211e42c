/*
 * Converts a CustomFieldNode between JSON and its model by reading, rewinding and reparsing. The
 * loop takes __typename, rewind returns the reader to the object's start, and
 * CustomFieldFragmentAdapter.parse fills customFieldFragment from that same object.
 */
package app.product.adapter

import app.product.model.CustomFieldFragmentAdapter
import app.products.CustomFieldNode
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NodeAdapter : Adapter<CustomFieldNode> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomFieldNode {
        var typename: String? = null
        while (true) {
            // The loop only recognises __typename; any other result from selectName ends it, and a
            // repeated __typename keeps the later value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val customFieldFragment = CustomFieldFragmentAdapter.parse(p2.e_2.of(reader), customScalarAdapters)
        return CustomFieldNode(
                typename ?: c_2.w(reader, "__typename"),
                customFieldFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomFieldNode) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name precedes this call, so the fragment's output lands in the object that
        // already holds __typename.
        CustomFieldFragmentAdapter.write(p2.f_2.of(writer), customScalarAdapters, value.customFieldFragment)
    }
}
