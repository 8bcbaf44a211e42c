/*
 * Holds product identity, optional image URLs, codes in a mutable ArrayList and nullable bin
 * locations.
 */
package app.graphql.adapters

data class Product(
  val id: String,
  val sku: String,
  val name: String,
  val variantName: String?,
  val imageThumbnailURL: String?,
  val skuImageThumbnailURL: String?,
  val productCodes: ArrayList<ProductCode3>,
  val binLocations: List<BinLocation>?
)
