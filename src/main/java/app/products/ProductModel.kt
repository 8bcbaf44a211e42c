package app.products

import app.product.model.ProductSummary

/**
 * The product of the CompositeProduct query: its components and its own summary.
 */
data class ProductModel(
    val __typename: String,
    val compositeComponents: List<CartLine>,
    val productSummary: ProductSummary,
) {
    override fun toString(): String =
        "Product(__typename=${__typename}, compositeComponents=$compositeComponents, productSummary=$productSummary)"
}
