package api.schema

import l2.N_2
import y.c_2

/**
 * Only id is required; every other field defaults to N_2.f when omitted.
 */
data class StockTransferLineItemUpdateData(
  val id: String,
  val quantity: c_2<java.math.BigDecimal?> = N_2.f,
  val receivedQuantity: c_2<java.math.BigDecimal?> = N_2.f,
  val costPrice: c_2<java.math.BigDecimal?> = N_2.f,
  val customFields: c_2<*> = N_2.f,
)
