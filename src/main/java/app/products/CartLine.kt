package app.products

import app.product.model.CompositeProdSummary

/**
 * One component of a composite product: the component product and its quantity.
 */
data class CartLine(
    val __typename: String,
    val product: CompositeProdSummary,
) {
    override fun toString(): String = "CompositeComponent(__typename=${__typename}, product=$product)"
}
