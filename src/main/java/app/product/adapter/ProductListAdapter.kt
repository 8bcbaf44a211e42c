/*
 * Reads and writes an object whose only used field is "products", passing each list element to
 * ProductTypedAdapter via the Adapters wrappers.
 */
package app.product.adapter

import app.products.ProductEdge
import app.products.Products
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

val PRODUCTS_FIELD = listOf("products")

object ProductListAdapter : Adapter<Products> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Products {
        var products: List<ProductEdge>? = null

        // The loop keeps going while "products" is matched; unrelated keys are skipped, and a
        // duplicate key overwrites the earlier list.
        while (reader.selectName(PRODUCTS_FIELD) == 0) {
            products = Adapters.a(Adapters.c(ProductTypedAdapter, true)).fromJson(reader, customScalarAdapters)
        }

        // Reached with products still null only when the object had no "products" key at all.
        if (products == null) c_2.w(reader, "products")

        return Products(products)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Products) {
        writer.name("products")
        Adapters.a(Adapters.c(ProductTypedAdapter, true)).toJson(writer, customScalarAdapters, value.products)
    }
}
