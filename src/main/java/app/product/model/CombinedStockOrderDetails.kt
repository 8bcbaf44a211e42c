/*
 * Stock order record filled by CombinedStockOrderDetailsAdapter and marked as Apollo fragment
 * data; id, source type and quantity are required, while reference name and due date may be null.
 */
package app.product.model

import com.mitenex.apollogql.type.InventorySourceType
import com.apollographql.apollo.api.Fragment
import java.math.BigDecimal

data class CombinedStockOrderDetails(
    val referenceName: String?,
    val id: String,
    val inventorySourceType: InventorySourceType,
    val quantity: BigDecimal,
    val dueAt: Any?,
) : Fragment.Data
