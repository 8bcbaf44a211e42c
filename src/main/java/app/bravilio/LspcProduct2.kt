/*
 * Holds one LSPC product: its id, matrixID, name and description, plus nullable lists of codes,
 * images and prices.
 */
package app.bravilio

import helpers.FilterSchemas

data class LspcProduct2(
    val id: String,
    val matrixID: String,
    val name: String,
    val description: String,
    val productCodes: List<ProductCode2>?,
    val images: List<Image2>?,
    val prices: List<Price>?
) {
    /**
     * The text starts with LspcProduct(, without the 2. prices and the closing ")" are added
     * through FilterSchemas.appendListString.
     */
    override fun toString() =
        FilterSchemas.appendListString(StringBuilder("LspcProduct(id=").append(id).append(", matrixID=").append(matrixID).append(", name=").append(name).append(", description=").append(description).append(", productCodes=").append(productCodes).append(", images=").append(images).append(", prices="), prices, ")")
}
