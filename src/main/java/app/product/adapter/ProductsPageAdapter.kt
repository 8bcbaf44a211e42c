/*
 * Converts the QueryData result with four top-level fields: nullable products and outlets objects,
 * a nullable skuImages list whose entries may also be null, and a required customFields list of
 * CustomFieldNode read by NodeAdapter. Reading fills each field from whichever listed key appears.
 * Writing emits all four keys in a fixed order, each through the same adapter chain used to read
 * it.
 */
package app.product.adapter

import app.products.Outlets
import app.products.Products
import app.products.CustomFieldNode
import app.products.SkuImageNode
import app.products.QueryData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductsPageAdapter : Adapter<QueryData> {

    private val RESPONSE_NAMES = listOf("products", "outlets", "skuImages", "customFields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryData {
        var products: Products? = null
        var outlets: Outlets? = null
        var skuImages: List<SkuImageNode?>? = null
        var customFields: List<CustomFieldNode>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable wrappers are layered per field. For skuImages the outer one lets
                // the whole list be null and the inner one lets single entries be null, so a
                // two-entry list whose first entry is null keeps both positions, the first as
                // null.
                0 -> products = Adapters.nullable(Adapters.obj(ProductListAdapter, false)).fromJson(reader, customScalarAdapters) as Products?
                1 -> outlets = Adapters.nullable(Adapters.obj(OutletsAdapter2, false)).fromJson(reader, customScalarAdapters) as Outlets?
                2 -> skuImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductNodeAdapter, true)))).fromJson(reader, customScalarAdapters) as List<SkuImageNode?>?
                3 -> customFields = Adapters.list(Adapters.obj(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // products, outlets and skuImages are passed on as read, null when absent; only
        // customFields falls back to c_2.w.
        return QueryData(
                products,
                outlets,
                skuImages,
                customFields ?: c_2.w(reader, "customFields")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueryData) {
        writer.name("products")
        Adapters.nullable(Adapters.obj(ProductListAdapter, false)).toJson(writer, customScalarAdapters, value.products)
        writer.name("outlets")
        Adapters.nullable(Adapters.obj(OutletsAdapter2, false)).toJson(writer, customScalarAdapters, value.outlets)
        writer.name("skuImages")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductNodeAdapter, true)))).toJson(writer, customScalarAdapters, value.skuImages)
        writer.name("customFields")
        Adapters.list(Adapters.obj(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.customFields)
    }
}
