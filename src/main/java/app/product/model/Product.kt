/*
 * A product with its typename string and its ProductSummary.
 */
package app.product.model

data class Product(
    val __typename: String,
    val productSummary: ProductSummary,
)
