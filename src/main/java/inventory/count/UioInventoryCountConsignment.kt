/*
 * Holds one inventory count consignment: outlet, status, optional due date, total counted, plus
 * local completion, receipt and creation times kept as strings.
 */
package inventory.count

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import java.math.BigDecimal
import java.util.Date

data class UioInventoryCountConsignment(
    val id: String,
    val name: String,
    val outletName: String,
    val status: ConsignmentStatus,
    val dueAt: Date?,
    val totalCounted: BigDecimal,
    val isCompletedLocally: Boolean,
    val completedLocallyAt: String,
    val receivedAt: String,
    val createdAt: String,
)
