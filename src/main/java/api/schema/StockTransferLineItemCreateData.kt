/*
 * Data for creating one stock transfer line item from a productID and quantity.
 */
package api.schema

import java.math.BigDecimal
import l2.N_2
import com.apollographql.apollo.api.Optional

/**
 * costPrice must be Optional.Present, though the BigDecimal inside may be null.
 */
data class StockTransferLineItemCreateData(
  val productID: String,
  val quantity: BigDecimal,
  val costPrice: Optional.Present<BigDecimal?>,
  val receivedQuantity: Optional<*> = N_2.f,
  val customFields: Optional<*> = N_2.f,
)
