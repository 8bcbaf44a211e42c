/*
 * Reads and writes ProductEdge, the union-shaped element of a scan result. Reading gets __typename
 * first. The product fields are read through ProductDetailsAdapter only when the check at k0.c_2.u
 * passes for "Product", the typename and the adapters' a and b. Otherwise summary stays null.
 * Writing emits __typename, then the summary's fields when a summary is present.
 */
package app.product.graphql

import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import model.ProductEdge
import model.ProductWrapper
import p2.e_2
import p2.f_2

object ProductUnionAdapter : l2.a_2<ProductEdge> {
    @JvmField
    val responseNames = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductEdge {
        var __typename: String? = null
        while (true) {
            when (reader.W(responseNames)) {
                0 -> __typename = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException here, unlike the fallback call used
        // for __typename in ProductDetailsAdapter.
        check(__typename != null) { "__typename was not found" }

        var summary: ProductWrapper? = null

        // Product fields are read only when the typename is one of the possible types
        if (k0.c_2.u(k0.c_2.U("Product"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
            // Needed because readFields scans from the object's start for __typename and then
            // rewinds again for the fragment.
            reader.rewind()
            summary = ProductDetailsAdapter.readFields(reader, customScalarAdapters)
        }

        return ProductEdge(
            summary = summary,
            __typename = __typename
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductEdge) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        // A null summary writes only __typename, which mirrors how a non-matching typename is
        // read.
        value.summary?.let {
            ProductDetailsAdapter.writeFields(writer, customScalarAdapters, it)
        }
    }
}
