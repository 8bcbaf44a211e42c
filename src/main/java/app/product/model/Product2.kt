package app.product.model

/**
 * Product model.
 *
 * @param id Product ID.
 * @param name Name of the product.
 * @param variantName Name of the variant, if any.
 * @param sku SKU of the product.
 * @param variantParentID ID of the parent product, if any.
 * @param imageThumbnailURL URL of the thumbnail image, if any.
 * @param images Product images.
 * @param skuImages SKU images.
 */
data class Product2(
    val id: String,
    val name: String,
    val variantName: String?,
    val sku: String,
    val variantParentID: String?,
    val imageThumbnailURL: String?,
    val images: List<Image4>,
    val skuImages: List<SkuImage2>
) {
    // Printed as "Product".
    override fun toString(): String =
        "Product(id=$id, name=$name, variantName=$variantName, sku=$sku, variantParentID=$variantParentID, " +
            "imageThumbnailURL=$imageThumbnailURL, images=$images, skuImages=$skuImages)"
}
