package app.product.model

/**
 * Two required strings for an image's thumb and original variants.
 */
data class Sizes1(
    val thumb: String,
    val original: String,
)
