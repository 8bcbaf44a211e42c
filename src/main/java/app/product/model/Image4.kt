/*
 * Pairs an image with its ThumbnailSizes; toString prints it as Image.
 */
package app.product.model

data class Image4(
    val sizes: ThumbnailSizes
) {
    override fun toString(): String = "Image(sizes=$sizes)"
}
