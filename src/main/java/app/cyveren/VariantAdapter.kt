/*
 * Handles ImportedVariantEntry, which is a __typename plus fragment fields stored flat in the same
 * object. i first scans for __typename, then rewinds and passes the whole object to
 * VariantProductDetailsFragmentAdapter.fromJson. u writes __typename and then each fragment field
 * inline, using ProductSupplierAdapter, PriceIncludingTaxAdapter and PriceExcludingTaxAdapter for
 * the nested values.
 */
package app.cyveren

import app.bravilio.ImportedVariantEntry
import app.product.VariantProductDetailsFragmentAdapter
import app.product.PriceExcludingTaxAdapter
import app.product.PriceIncludingTaxAdapter
import app.product.ProductSupplierAdapter
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object VariantAdapter : a_2<ImportedVariantEntry> {
    /**
     * With only __typename listed, the loop in i ends as soon as W returns anything but 0. The
     * remaining fields are read by the fragment adapter after the rewind.
     */
    val fieldNames = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ImportedVariantEntry {
        var typename: String? = null
        while (true) {
            val index = reader.W(fieldNames)
            if (index == 0) {
                typename = c_2.a.i(reader, customScalarAdapters) as String
            } else {
                break
            }
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // The fragment is read whatever the typename is, and the c_2.w fallback for __typename
        // runs only after the fragment has been read.
        val fragment = VariantProductDetailsFragmentAdapter.fromJson(reader, customScalarAdapters)

        return ImportedVariantEntry(
            typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
            fragment = fragment
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ImportedVariantEntry
    ) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)

        // The fragment fields go at the same level as __typename with no wrapping key, matching
        // how i reads them. variantName and both thumbnail URLs use c_2.e, and the other scalars
        // use c_2.a.
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.fragment.id)

        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.fragment.name)

        writer.y("variantName")
        c_2.e.u(writer, customScalarAdapters, value.fragment.variantName)

        writer.y("sku")
        c_2.a.u(writer, customScalarAdapters, value.fragment.sku)

        writer.y("imageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.fragment.imageThumbnailURL)

        writer.y("skuImageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.fragment.skuImageThumbnailURL)

        writer.y("productSuppliers")
        c_2.a(c_2.c(ProductSupplierAdapter, false))
            .A(writer, customScalarAdapters, value.fragment.productSuppliers)

        writer.y("priceIncludingTax")
        c_2.b(c_2.c(PriceIncludingTaxAdapter, false))
            .u(writer, customScalarAdapters, value.fragment.priceIncludingTax)

        writer.y("priceExcludingTax")
        c_2.b(c_2.c(PriceExcludingTaxAdapter, false))
            .u(writer, customScalarAdapters, value.fragment.priceExcludingTax)
    }
}
