package api.schema

import java.math.BigDecimal
import l2.N_2
import l2.O_2
import y.c_2

/**
 * productID, quantity and costPrice have no default, so callers must always pass them.
 */
data class StockTransferLineItemCreateData(
  val productID: String,
  val quantity: BigDecimal,
  val costPrice: O_2<BigDecimal?>,
  val receivedQuantity: c_2<*> = N_2.f,
  val customFields: c_2<*> = N_2.f,
)
