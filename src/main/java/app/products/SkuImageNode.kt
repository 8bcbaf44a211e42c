/*
 * Pairs a __typename with an image fragment, and toString prints it under the label SkuImage.
 */
package app.products

import app.product.model.ImageFragment

data class SkuImageNode(
    val __typename: String,
    val imageFragment: ImageFragment
) {
    override fun toString(): String = "SkuImage(__typename=${__typename}, imageFragment=$imageFragment)"
}
