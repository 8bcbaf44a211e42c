package app.bravilio

/**
 * One member of a catalog variant family; prices, images and product codes may be absent.
 */
data class LspcVariantFamily(
    val id: String,
    val xSeriesID: String?,
    val name: String,
    val description: String,
    val matrixID: String,
    val brandID: String,
    val prices: List<Price2>?,
    val images: List<Image3>?,
    val productCodes: List<ProductCode3>?,
    val variantAttributes: List<VariantAttribute2>,
)
