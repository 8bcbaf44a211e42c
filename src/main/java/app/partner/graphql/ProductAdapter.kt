/*
 * Turns the product branch of a search result into an OnProduct and back. Reading first collects
 * __typename, then rewinds and hands the reader to MobileSellingProduct.fromJson, so the fragment
 * sees the whole object. Writing passes the typename and then the fragment to the same writer, in
 * that order.
 */
package app.partner.graphql

import app.catalog.adapter.ProductAdapter as MobileSellingProduct
import app.search.OnProduct
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object ProductAdapter {
    val responseNames: List<String> = listOf("__typename")

    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): OnProduct {
        var typename: String? = null
        while (true) {
            // The loop keeps storing values while this call returns 0, and the first other result
            // ends it. A repeated __typename keeps its last value.
            if (reader.W(responseNames) == 0) {
                typename = c_2.a.i(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val mobileSellingProduct = MobileSellingProduct.fromJson(reader, customScalarAdapters)
        return OnProduct(typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename") ,mobileSellingProduct)
    }

    fun writeTo(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OnProduct) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        MobileSellingProduct.toJson(writer, customScalarAdapters, value.mobileSellingProduct)
    }
}
