/*
 * Describes the LspcImportedProductDetails query: its text, its id and name, how l writes its ids
 * variable and the adapter for its ImportedVariantResponse result.
 */
package lspc

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.bravilio.ImportedVariantResponse
import app.cyveren.ProductsDataAdapter
import com.apollographql.apollo.api.Optional
import helpers.FilterSchemas
import l2.Q_2
import l2.c_2
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * The store's products made by a catalog import, by their ids. Absent ids are left out, or sent as null when
 * defaults are requested.
 */
data class LspcImportedProductDetailsQuery(val ids: Optional<List<String>>) : Q_2<ImportedVariantResponse> {
    /**
     * The last argument is an empty list, where the other two operations pass an operation list.
     */
    override fun i() = m_2("data", QueryArguments.queryTypeDef, FilterSchemas.fieldConditions("data", "name", "type", QueryArguments.queryTypeDef), emptyList(), emptyList())

    /**
     * ids is a nullable list of required IDs; each product comes back with __typename and the
     * fragment's id, names, sku, thumbnails, supplier prices and prices with and without tax.
     */
    override fun e() = "query LspcImportedProductDetails(${'$'}ids: [ID!]) { products(ids: ${'$'}ids) { products { __typename ...VariantProductDetailsFragment } } }  fragment VariantProductDetailsFragment on Product { id name variantName sku imageThumbnailURL skuImageThumbnailURL productSuppliers { price { amount } } priceIncludingTax { amount } priceExcludingTax { amount } }"

    override fun id() = "LspcImportedProductDetails"

    override fun name() = "LspcImportedProductDetails"

    /**
     * Present(emptyList()) still writes ids, because the check is on Present and not on the list's
     * size; only Absent can leave it out.
     */
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        if (ids is Optional.Present<List<String>>) {
            writer.y("ids")
            c_2.d(c_2.a(c_2.a)).j(writer, customScalarAdapters, ids)
        } else if (withDefaults) {
            writer.y("ids")
            c_2.i.u(writer, customScalarAdapters, null)
        }
    }

    override fun adapter(): Adapter<ImportedVariantResponse> = c_2.c(ProductsDataAdapter, false)
}
