/*
 * Holds one suggestion: its __typename plus a nullable field per inline-fragment type in the
 * query.
 */
package app.search

data class Suggestion(
    val __typename: String,
    val onProduct: OnProduct?,
    val onProductCategory: OnProductCategory?,
    val onProductType: OnProductType?,
    val onBrand: OnBrand?,
    val onSupplier: OnSupplier?,
    val onTag: OnTag?,
    val onCustomer: OnCustomer?
)
