/*
 * Fragment.Data result whose id, name, sku and productSuppliers are required, while the other five
 * fields may be null.
 */
package app.product

import com.apollographql.apollo.api.Fragment

data class VariantProductDetailsFragment(
  val id: String,
  val name: String,
  val variantName: String?,
  val sku: String,
  val imageThumbnailURL: String?,
  val skuImageThumbnailURL: String?,
  val productSuppliers: List<ProductSupplier>,
  val priceIncludingTax: PriceIncludingTax?,
  val priceExcludingTax: PriceExcludingTax?
) : Fragment.Data
