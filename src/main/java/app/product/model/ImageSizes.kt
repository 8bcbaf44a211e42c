package app.product.model

/**
 * Carries one non-null thumb string, the same shape as Sizes.
 */
data class Sizes1(
    val thumb: String
)
