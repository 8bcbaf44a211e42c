/*
 * Records one product's count in a consignment, with its update time and its deleted and counted
 * flags.
 */
package app.consignments.model

import java.math.BigDecimal
import java.util.Date

data class ConsignmentItem(
    val consignmentId: String,
    val productId: String,
    val count: BigDecimal,
    val updatedAt: Date,
    val deleted: Boolean,
    val hasBeenCounted: Boolean
)
