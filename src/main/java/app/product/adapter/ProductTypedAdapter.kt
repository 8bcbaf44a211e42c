package app.product.adapter

import app.product.model.ProductSummaryAdapter
import app.products.ProductEdge
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapter for ProductEdge. The typename and ProductSummaryAdapter both read one JSON object, so the
 * reader is rewound between them.
 */
object ProductTypedAdapter : Adapter<ProductEdge> {
    val TYPENAME_FIELD = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEdge {
        var typename: String? = null

        // If the loop matches more than once, the last typename read wins.
        while (reader.selectName(TYPENAME_FIELD) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }

        // The fragment reads the same object again from the start
        reader.rewind()

        val productSummary = ProductSummaryAdapter.fromJson(p2.e_2.of(reader), customScalarAdapters)

        // Checked only after the product summary has been read.
        if (typename == null) c_2.w(reader, "__typename")

        return ProductEdge(typename, productSummary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductEdge) {
        // The typename is written before the summary's fields, in the same object.
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

        val fieldNames = ProductSummaryAdapter.RESPONSE_NAMES
        ProductSummaryAdapter.toJson(p2.f_2.of(writer), customScalarAdapters, value.productSummary)
    }
}
