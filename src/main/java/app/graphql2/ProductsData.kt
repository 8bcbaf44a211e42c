package app.graphql2

import app.order.graphql.ProductSearchFragment

data class ProductsData(
    val __typename: String,
    val productSearchFragment : ProductSearchFragment,
) {
    // Printed under the GraphQL field's type name
    override fun toString(): String {
        // Logs as Products(...) instead of ProductsData(...), with property names unchanged.
        return "Products(__typename=${__typename}, productSearchFragment=${productSearchFragment})"
    }
}
