package app.product.model

/**
 * sizes uses the SkuImageSizes type, not the Sizes class.
 */
data class SkuImage(
    val id: String,
    val sizes: SkuImageSizes,
)
