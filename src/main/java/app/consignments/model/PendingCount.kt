/*
 * Holds one product's count in a consignment, with its status and its last upload attempt time as
 * a Long.
 */
package app.consignments.model

import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import java.math.BigDecimal

data class PendingCount(
    val id: String,
    val consignmentId: String,
    val productId: String,
    val status: PendingCountStatus,
    val count: BigDecimal,
    val lastUploadAttemptTime: Long
)
