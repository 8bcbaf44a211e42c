/*
 * Top-level data adapter for the catalog search. It maps the single products field onto
 * CatalogSearchData and delegates the nested object to ProductConnectionAdapter in both
 * directions.
 */
package app.graphql.adapter

import app.graphql2.CatalogSearchData
import app.graphql2.ProductsData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductsQueryAdapter : Adapter<CatalogSearchData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogSearchData {
        var products: ProductsData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the products object so ProductConnectionAdapter can rewind it,
                // and nullable() lets a JSON null come through as a null products value.
                0 -> products = ProductConnectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the products key never appears, products stays null here, because no presence check
        // follows the loop.
        return CatalogSearchData(products = products)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogSearchData) {
        writer.name("products")
        ProductConnectionAdapter.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.products)
    }

    internal val RESPONSE_NAMES = listOf(
        "products",
    )
}
