/*
 * Reads and writes LspcVariantFamilyData, whose one field is a required list handed element by
 * element to ProductAdapter. Here Product is an import alias for LspcVariantFamily, not the
 * app.bravilio.Product used by LspcProductAdapter2.
 */
package app.cyveren

import app.bravilio.LspcVariantFamilyData
import app.bravilio.LspcVariantFamily as Product
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object VariantFamilyAdapter : a_2<LspcVariantFamilyData> {
    val ResponseFieldNames = listOf(
        "lspcVariantFamily",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcVariantFamilyData {
        var lspcVariantFamily: List<Product>? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    // This list is wrapped only in c_2.a, without the outer c_2.b used for lists
                    // in the other adapters. The result is checked for null when the data object
                    // is built.
                    lspcVariantFamily = c_2.a(c_2.c(ProductAdapter, false))
                        .i(reader, customScalarAdapters)
                }

                else -> {
                    return LspcVariantFamilyData(
                        lspcVariantFamily = lspcVariantFamily
                            ?: throw com.google.common.util.concurrent.c_2.w(reader, "lspcVariantFamily"),
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: LspcVariantFamilyData) {
        writer.y("lspcVariantFamily")
        c_2.a(c_2.c(ProductAdapter, false))
            .A(writer, customScalarAdapters, value.lspcVariantFamily)
    }
}
