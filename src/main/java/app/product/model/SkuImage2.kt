package app.product.model

/**
 * Holds one Sizes1; equality and hashing come from that field alone.
 */
data class SkuImage2(
    val sizes: Sizes1
) {
    // Printed as "SkuImage".
    override fun toString(): String = "SkuImage(sizes=$sizes)"
}
