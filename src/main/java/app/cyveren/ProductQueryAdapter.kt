/*
 * Wraps a lookup response that holds a single lspcProduct object. The object itself is handled by
 * ProductVariantAdapter, through the same wrapper chain on read and on write.
 */
package app.cyveren

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.LspcProduct2
import app.bravilio.ProductLookupResult
import p2.e_2
import p2.f_2

object ProductQueryAdapter : a_2<ProductLookupResult> {
    val ResponseFieldNames = listOf(
        "lspcProduct",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductLookupResult {
        var lspcProduct: LspcProduct2? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    lspcProduct = c_2.b(c_2.c(ProductVariantAdapter, false))
                        .i(reader, customScalarAdapters)
                }

                else -> {
                    // Unlike the other adapters, nothing here throws: if lspcProduct is missing,
                    // the result carries null rather than failing.
                    return ProductLookupResult(
                        lspcProduct = lspcProduct,
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductLookupResult) {
        writer.y("lspcProduct")
        c_2.b(c_2.c(ProductVariantAdapter, false))
            .u(writer, customScalarAdapters, value.lspcProduct)
    }
}
