/*
 * One supplier entry: only price must be given; supplierID and code default to N_2.f.
 */
package api.schema

import l2.N_2
import com.apollographql.apollo.api.Optional

data class ProductFromLSPCProductSupplier(
  val supplierID: Optional<*> = N_2.f,
  val code: Optional<*> = N_2.f,
  val price: Optional<*>,
)
