/*
 * Reads and writes ProductsData, which is a __typename plus a ProductSearchFragment. Reading makes
 * two passes over one JSON object. The first pass picks out only __typename; the reader is then
 * rewound and the whole object goes to ProductSearchFragmentAdapter. Writing goes the other way,
 * emitting __typename and then the fragment's products list through ProductDataAdapter.
 */
package app.graphql.adapter

import app.graphql2.ProductsData
import app.order.graphql.ProductDataAdapter
import app.order.graphql.ProductSearchFragment
import app.order.graphql.ProductSearchFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object ProductConnectionAdapter : Adapter<ProductsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsData {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // ProductsQueryAdapter reaches this adapter through obj(true), which buffers the object so
        // the rewind above can return to its start before the fragment parse.
        val productSearchFragment: ProductSearchFragment = ProductSearchFragmentAdapter.parse(p2.e_2.of(reader), customScalarAdapters)
        // This check follows the fragment parse, so c_2.w is reached only after
        // ProductSearchFragmentAdapter.parse has returned.
        if (typename == null) {
            c_2.w(reader, "__typename")
        }
        
        return ProductsData(
            __typename = typename,
            productSearchFragment = productSearchFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val productSearchFragment = value.productSearchFragment
        // Only the fragment's products field is written, as a JSON array in which each element is
        // a buffered object.
        writer.name("products")
        ProductDataAdapter.obj(true).list().toJson(writer, customScalarAdapters,
                productSearchFragment.products)
    }

    internal val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
