package app.sale

data class Product2(
  val id: String,
  val name: String,
  val variantName: String?,
  val sku: String,
  val imageThumbnailURL: String?,
  val skuImageThumbnailURL: String?,
) {
  /**
   * Prints under the name "Product"; null optional fields show as "null".
   */
  override fun toString(): String =
    "Product(id=$id, name=$name, variantName=$variantName, sku=$sku, " +
      "imageThumbnailURL=$imageThumbnailURL, skuImageThumbnailURL=$skuImageThumbnailURL)"
}
