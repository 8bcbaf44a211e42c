package api.schema

import l2.N_2
import y.c_2

/**
 * Only price is required; supplierID and code default to N_2.f.
 */
data class ProductFromLSPCProductSupplier(
  val supplierID: c_2<*> = N_2.f,
  val code: c_2<*> = N_2.f,
  val price: c_2<*>,
)
