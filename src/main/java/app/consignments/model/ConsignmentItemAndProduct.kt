package app.consignments.model

import app.product.model2.Product

/**
 * The product is nullable, so callers must handle an item without one.
 */
data class ConsignmentItemAndProduct(
    val consignmentItem: ConsignmentItem,
    val product: Product?
)
