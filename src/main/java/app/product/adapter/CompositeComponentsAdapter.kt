/*
 * Converts a ProductModel, which carries __typename, a list of CartLine components and a product
 * summary. Reading collects the two listed fields, rewinds, and hands the whole object to
 * ProductSummaryAdapter. Writing emits __typename, then the compositeComponents array built with
 * CartLineAdapter, then the summary fields with no field name of their own.
 */
package app.product.adapter

import app.product.model.ProductSummaryAdapter
import app.products.CartLine
import app.products.ProductModel
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CompositeComponentsAdapter : Adapter<ProductModel> {

    private val RESPONSE_NAMES = listOf("__typename", "compositeComponents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductModel {
        var typename: String? = null
        var compositeComponents: List<CartLine>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Each array element goes through CartLineAdapter; a second compositeComponents
                // key would replace the first list.
                1 -> compositeComponents = Adapters.list(Adapters.obj(CartLineAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val productSummary = ProductSummaryAdapter.fromJson(p2.e_2.of(reader), customScalarAdapters)
        // Both listed fields are required: each missing one falls back to c_2.w, and these
        // fallbacks are evaluated only after the summary has been parsed.
        return ProductModel(
                typename ?: c_2.w(reader, "__typename"),
                compositeComponents ?: c_2.w(reader, "compositeComponents"),
                productSummary
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductModel) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("compositeComponents")
        Adapters.list(Adapters.obj(CartLineAdapter, true)).toJson(writer, customScalarAdapters, value.compositeComponents)
        ProductSummaryAdapter.toJson(p2.f_2.of(writer), customScalarAdapters, value.productSummary)
    }
}
