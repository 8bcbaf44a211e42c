package app.product.model

import com.mitenex.apollogql.type.InventorySourceType
import l2.B_2
import java.math.BigDecimal

/**
 * dueAt is untyped, so equality relies on the held object's own equals.
 */
data class CombinedStockOrderDetails(
    val referenceName: String?,
    val id: String,
    val inventorySourceType: InventorySourceType,
    val quantity: BigDecimal,
    val dueAt: Any?,
) : B_2
