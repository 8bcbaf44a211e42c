/*
 * Builds a Product from one object that holds __typename plus the product summary fields. Reading
 * takes two passes: the loop collects __typename, then the reader is rewound and
 * ProductSummaryAdapter.fromJson reads the same object. Writing emits __typename first and then
 * the summary fields into that same object.
 */
package app.product.model

import com.apollographql.apollo.api.CustomScalarAdapters

object ProductAdapter : l2.a_2<Product> {
    @JvmField
    val fieldNames = listOf("__typename")

    override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Product {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> typename = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }

        // The product summary fields are read from the same object again
        reader.rewind()
        val productSummary = ProductSummaryAdapter.fromJson(reader, customScalarAdapters)

        return Product(
            __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
            productSummary = productSummary,
        )
    }

    override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: Product) {
        // fieldNames[0] is "__typename", the same key that the reading loop assigns at case 0.
        writer.y(fieldNames[0])
        l2.c_2.a.u(writer, customScalarAdapters, value.__typename)
        with (ProductSummaryAdapter) {
            toJson(writer, customScalarAdapters, value.productSummary)
        }
    }
}
