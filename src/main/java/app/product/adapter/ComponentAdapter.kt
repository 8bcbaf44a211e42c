/*
 * Converts a ProductNode between JSON and its model: __typename is read, the reader is rewound,
 * and ProductSummaryAdapter reads the same object again into productSummary. Writing puts
 * __typename first and then lets ProductSummaryAdapter add its fields to that same object.
 */
package app.product.adapter

import app.product.model.ProductSummaryAdapter
import app.products.ProductNode
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ComponentAdapter : Adapter<ProductNode> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductNode {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets ProductSummaryAdapter see the object again from its first field, not only
        // what the loop left behind.
        reader.rewind()
        val productSummary = ProductSummaryAdapter.fromJson(p2.e_2.of(reader), customScalarAdapters)
        // The arguments are positional, so their order must match ProductNode's constructor; the
        // c_2.w fallback is evaluated only when __typename never appeared, and only after the
        // summary has been parsed.
        return ProductNode(
                typename ?: c_2.w(reader, "__typename"),
                productSummary
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductNode) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProductSummaryAdapter.toJson(p2.f_2.of(writer), customScalarAdapters, value.productSummary)
    }
}
