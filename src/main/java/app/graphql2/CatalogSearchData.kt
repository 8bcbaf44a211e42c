package app.graphql2

/** The data the CatalogSearchData adapter reads. */
data class CatalogSearchData(
    val products: ProductsData?,
) : l2.P_2
