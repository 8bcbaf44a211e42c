package api.schema

import y.c_2

/**
 * No field has a default, so all seven must be passed explicitly.
 */
data class ProductFromLSPCDetail(
  val lspcID: String,
  val priceIncludingTax: c_2<*>,
  val priceExcludingTax: c_2<*>,
  val imageURLs: c_2<*>,
  val productCodes: c_2<*>,
  val productSuppliers: c_2<*>,
  val variantAttributes: c_2<*>,
)
