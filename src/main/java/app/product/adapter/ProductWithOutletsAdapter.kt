/*
 * Converts the ProductResponse result: product goes through ComponentAdapter, outlets through
 * OutletsListAdapter, and each customFields element through TypedItemAdapter. product and outlets
 * may be null, customFields must be present, and output writes the three keys in the order
 * product, outlets, customFields.
 */
package app.product.adapter

import app.products.OutletsHolder
import app.products.ProductNode
import app.products.ProductOutletsModel
import app.products.ProductResponse
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductWithOutletsAdapter : Adapter<ProductResponse> {

    private val RESPONSE_NAMES = listOf("product", "outlets", "customFields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductResponse {
        var product: ProductNode? = null
        var outlets: OutletsHolder? = null
        var customFields: List<ProductOutletsModel>? = null
        // The loop accepts the three keys in any order, and a key seen twice keeps its later
        // value. Each customFields element is read by TypedItemAdapter as __typename plus a
        // custom-field fragment.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // OutletsListAdapter is wrapped with false, matching that it never rewinds, while
                // ComponentAdapter, which rewinds, gets true.
                0 -> product = Adapters.nullable(Adapters.obj(ComponentAdapter, true)).fromJson(reader, customScalarAdapters) as ProductNode?
                1 -> outlets = Adapters.nullable(Adapters.obj(OutletsListAdapter, false)).fromJson(reader, customScalarAdapters) as OutletsHolder?
                2 -> customFields = Adapters.list(Adapters.obj(TypedItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only customFields has a fallback; a missing product or outlets key leaves that argument
        // null.
        return ProductResponse(
                product,
                outlets,
                customFields ?: c_2.w(reader, "customFields")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductResponse) {
        writer.name("product")
        Adapters.nullable(Adapters.obj(ComponentAdapter, true)).toJson(writer, customScalarAdapters, value.product)
        writer.name("outlets")
        Adapters.nullable(Adapters.obj(OutletsListAdapter, false)).toJson(writer, customScalarAdapters, value.outlets)
        writer.name("customFields")
        Adapters.list(Adapters.obj(TypedItemAdapter, true)).toJson(writer, customScalarAdapters, value.customFields)
    }
}
