/*
 * Describes the ProductSearch GraphQL query, which lists products matching one search term, each
 * expanded through ReceiveProductFragment, with the response typed as CatalogSearchData through
 * ProductsQueryAdapter. searchTerm is the only variable; every other filter and the ordering are
 * fixed inside the document text.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter.ProductsQueryAdapter
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import api.schema.QueryArguments
import app.graphql.operations.ProductsQuery

data class ProductSearchQuery(
    val searchTerm: String,
) : Q_2<CatalogSearchData> {
    override fun name(): String {
        return "ProductSearch"
    }

    override fun e(): String {
        // The filter keeps only active products, excludes gift cards and sorts by name ascending;
        // none of this can be changed per call, and no offset or limit is sent, so the number of
        // products returned is whatever the server gives by default.
        return "query ProductSearch(\$searchTerm: String!) { products(filter: { searchTerm: \$searchTerm active: true includeGiftCard: false } , orderBy: { direction: ASC field: NAME } ) { __typename ...ProductSearchFragment } }  fragment ReceiveProductFragment on Product { id name variantName sku isComposite imageThumbnailURL skuImageThumbnailURL productCodes { type code } supplyPrice { amount } binLocations { id outletID sublevels { id outletId level name } } }  fragment ProductSearchFragment on ProductsConnection { products { __typename ...ReceiveProductFragment } }"
    }

    override fun id(): String {
        return "8566e53f097a2d80c848de303a3684eb423f4837fd057fb0545b16771f6f65d9"
    }

    override fun i(): CompiledField {
        return m_2(
            "data",
            QueryArguments.queryType,
            emptyList(),
            emptyList(),
            ProductsQuery.productsField
        )
    }

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.y("searchTerm")
        c_2.a.u(
            writer,
            customScalarAdapters,
            this.searchTerm
        )
    }

    override fun adapter(): Adapter<CatalogSearchData> {
        return c_2.c(ProductsQueryAdapter, false)
    }
}
