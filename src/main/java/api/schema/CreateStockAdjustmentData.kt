/*
 * Immutable value pairing a product and an outlet with a BigDecimal quantity and an adjustment
 * reason.
 */
package api.schema

import com.mitenex.apollogql.type.StockAdjustmentReason
import java.math.BigDecimal

@Suppress("SpellCheckingInspection")
data class CreateStockAdjustmentData(
  val productID: String,
  val outletID: String,
  val quantity: BigDecimal,
  val reason: StockAdjustmentReason
)
