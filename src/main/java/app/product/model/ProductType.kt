package app.product.model

/**
 * Holds the required name of a product type.
 */
data class ProductType(
    val name: String,
)
