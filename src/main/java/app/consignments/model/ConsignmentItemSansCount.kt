/*
 * Keeps ConsignmentItem's keys, update time and deleted flag, but no count or hasBeenCounted.
 */
package app.consignments.model

import java.util.Date

data class ConsignmentItemSansCount(
    val consignmentId: String,
    val productId: String,
    val updatedAt: Date,
    val deleted: Boolean
)
