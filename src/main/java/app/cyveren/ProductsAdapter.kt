/*
 * Handles the single key "products" holding a list of ImportedVariantEntry. i reads it through
 * c_2.a(c_2.c(VariantAdapter, true)) and u writes it through the same chain.
 */
package app.cyveren

import app.bravilio.ImportedVariantEntry
import app.bravilio.ImportedVariantList
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductsAdapter : a_2<ImportedVariantList> {
    val fieldNames = listOf("products")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ImportedVariantList {
        var products: ArrayList<ImportedVariantEntry>? = null
        while (true) {
            val index = reader.W(fieldNames)
            if (index == 0) {
                // This is the only chain in these files that passes true to c_2.c, and u passes
                // the same value.
                products = c_2.a(c_2.c(VariantAdapter, true))
                    .i(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // If products never arrived, c_2.w is called with the reader and the name "products".
        return ImportedVariantList(
            products = products ?: com.google.common.util.concurrent.c_2.w(reader, "products")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ImportedVariantList
    ) {
        writer.y("products")
        c_2.a(c_2.c(VariantAdapter, true))
            .A(writer, customScalarAdapters, value.products)
    }
}
