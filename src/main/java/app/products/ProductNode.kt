/*
 * Has the same shape as ProductEdge, pairing __typename with a product summary that also prints as
 * Product.
 */
package app.products

import app.product.model.ProductSummary

data class ProductNode (
    val __typename: String,
    val productSummary: ProductSummary
) {
    override fun toString(): String = "Product(__typename=${__typename}, productSummary=$productSummary)"
}
