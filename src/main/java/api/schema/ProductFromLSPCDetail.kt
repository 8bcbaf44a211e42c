/*
 * Groups the details for one product, keyed by a required lspcID string.
 */
package api.schema

import com.apollographql.apollo.api.Optional

/**
 * No field has a default, so each Optional must be passed.
 */
data class ProductFromLSPCDetail(
  val lspcID: String,
  val priceIncludingTax: Optional<*>,
  val priceExcludingTax: Optional<*>,
  val imageURLs: Optional<*>,
  val productCodes: Optional<*>,
  val productSuppliers: Optional<*>,
  val variantAttributes: Optional<*>,
)
