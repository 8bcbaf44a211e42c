/*
 * Product identity, names and SKU; the variant name and both thumbnail URLs may be null.
 */
package app.sale

data class Product(
	val id: String,
	val name: String,
	val variantName: String?,
	val sku: String,
	val imageThumbnailURL: String?,
	val skuImageThumbnailURL: String?
)
