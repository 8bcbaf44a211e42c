/*
 * Converts the ProductWithOutlets result, which has three top-level fields. product is nullable
 * and read by CompositeComponentsAdapter, outlets is nullable and read by OutletsAdapter, and
 * customFields is a required list read by ItemOutletAdapter. The read loop fills whichever keys
 * appear, in any order, and the constructor takes them positionally. toJson writes the three keys
 * in the fixed order product, outlets, customFields.
 */
package app.product.adapter

import app.products.OutletsModel
import app.products.ProductModel
import app.products.ProductOutletModel
import app.products.ProductWithOutlets
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductOutletsAdapter : Adapter<ProductWithOutlets> {

    private val RESPONSE_NAMES = listOf("product", "outlets", "customFields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductWithOutlets {
        var product: ProductModel? = null
        var outlets: OutletsModel? = null
        var customFields: List<ProductOutletModel>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.obj gets true with CompositeComponentsAdapter and ItemOutletAdapter,
                // whose fromJson call reader.rewind(), and false with OutletsAdapter, which does
                // not. Keep that pairing in mind when swapping adapters.
                0 -> product = Adapters.nullable(Adapters.obj(CompositeComponentsAdapter, true)).fromJson(reader, customScalarAdapters) as ProductModel?
                1 -> outlets = Adapters.nullable(Adapters.obj(OutletsAdapter, false)).fromJson(reader, customScalarAdapters) as OutletsModel?
                2 -> customFields = Adapters.list(Adapters.obj(ItemOutletAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // product and outlets stay null when their keys are missing, with no fallback; only
        // customFields goes to c_2.w when absent.
        return ProductWithOutlets(
                product,
                outlets,
                customFields ?: c_2.w(reader, "customFields")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductWithOutlets) {
        writer.name("product")
        Adapters.nullable(Adapters.obj(CompositeComponentsAdapter, true)).toJson(writer, customScalarAdapters, value.product)
        writer.name("outlets")
        Adapters.nullable(Adapters.obj(OutletsAdapter, false)).toJson(writer, customScalarAdapters, value.outlets)
        writer.name("customFields")
        Adapters.list(Adapters.obj(ItemOutletAdapter, true)).toJson(writer, customScalarAdapters, value.customFields)
    }
}
