package app.product.model

/**
 * sizes uses the Sizes1 type, not the Sizes class.
 */
data class SkuImage(
    val id: String,
    val sizes: Sizes1,
)
