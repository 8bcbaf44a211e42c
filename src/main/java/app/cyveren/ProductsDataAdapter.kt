/*
 * Sits one level above ProductsAdapter. i reads an optional "products" object into
 * ImportedVariantResponse and u writes it back, both through c_2.b(c_2.c(ProductsAdapter, false)).
 */
package app.cyveren

import app.bravilio.ImportedVariantList
import app.bravilio.ImportedVariantResponse
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductsDataAdapter : a_2<ImportedVariantResponse> {
    val fieldNames = listOf("products")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ImportedVariantResponse {
        var products: ImportedVariantList? = null
        while (true) {
            val index = reader.W(fieldNames)
            if (index == 0) {
                products = c_2.b(c_2.c(ProductsAdapter, false))
                    .i(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // There is no c_2.w fallback here, so a response without products yields products = null.
        return ImportedVariantResponse(products = products)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ImportedVariantResponse
    ) {
        // The key is written even when value.products is null. The value itself goes through the
        // c_2.b chain.
        writer.y("products")
        c_2.b(c_2.c(ProductsAdapter, false))
            .u(writer, customScalarAdapters, value.products)
    }
}
