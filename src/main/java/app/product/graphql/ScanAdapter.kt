/*
 * Top-level adapter for ProductQueryData, whose one field, scan, is read and written through an
 * adapter composed around ProductUnionAdapter with a true argument. Each element of scan is
 * therefore parsed as a ProductEdge.
 */
package app.product.graphql

import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import model.ProductEdge
import model.ProductQueryData
import p2.e_2
import p2.f_2

object ScanAdapter : l2.a_2<ProductQueryData> {
    @JvmField
    val responseNames = listOf("scan")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductQueryData {
        var _scan: List<ProductEdge>? = null
        while (true) {
            when (reader.W(responseNames)) {
                // If scan appears more than once, the last read value is kept.
                0 -> _scan = c_2.a(c_2.c(ProductUnionAdapter, true)).i(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProductQueryData(
            scan = _scan ?: com.google.common.util.concurrent.c_2.w(reader, "scan")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductQueryData) {
        writer.y("scan")
        // Uses the same composition as reading, so a written value can be read back by i.
        c_2.a(c_2.c(ProductUnionAdapter, true)).A(writer, customScalarAdapters, value.scan)
    }
}
