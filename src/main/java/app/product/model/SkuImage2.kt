/*
 * Wraps one ImageSizes; equals and hashCode stay data-class generated.
 */
package app.product.model

data class SkuImage2(
    val sizes: ImageSizes
) {
    // Printed as "SkuImage".
    override fun toString(): String = "SkuImage(sizes=$sizes)"
}
