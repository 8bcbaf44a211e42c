/*
 * Changes one stock transfer line item, picked out by its required id.
 */
package api.schema

import l2.N_2
import com.apollographql.apollo.api.Optional

/**
 * The quantity and price fields may also wrap a null BigDecimal.
 */
data class StockTransferLineItemUpdateData(
  val id: String,
  val quantity: Optional<java.math.BigDecimal?> = N_2.f,
  val receivedQuantity: Optional<java.math.BigDecimal?> = N_2.f,
  val costPrice: Optional<java.math.BigDecimal?> = N_2.f,
  val customFields: Optional<*> = N_2.f,
)
