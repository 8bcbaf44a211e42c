/*
 * Image with an id and its Sizes1; toString labels it Image, not Image3.
 */
package app.product.model

data class Image3(
    val id: String,
    val sizes: Sizes1
) {
    override fun toString(): String = "Image(id=$id, sizes=$sizes)"
}
