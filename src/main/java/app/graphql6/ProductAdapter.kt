/*
 * Reads and writes the OnProduct part of a scan entry. This object does not implement a_2;
 * ScanEntryAdapter calls it directly. Reading takes __typename, calls rewind() on the reader, and
 * passes the same reader to the catalog ProductAdapter companion, imported here as
 * ProductFragmentAdapter. Writing emits __typename, then lets that companion write the product.
 */
package app.graphql6

import app.catalog.adapter.ProductAdapter.Companion as ProductFragmentAdapter
import app.selling.OnProduct
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductAdapter {
    val RESPONSE_NAMES = listOf("__typename")
    fun readProduct(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnProduct {
        var typename: String? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind() sits between the typename loop and the product read, which uses the same
        // reader.
        reader.rewind()
        // Read the content
        val product = ProductFragmentAdapter.fromJson(reader, customScalarAdapters)

        return OnProduct(
                typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
                product = product
        )
    }

    fun writeProduct(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnProduct) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)
        ProductFragmentAdapter.RESPONSE_NAMES
        ProductFragmentAdapter.toJson(writer, customScalarAdapters, value.product)
    }
}
