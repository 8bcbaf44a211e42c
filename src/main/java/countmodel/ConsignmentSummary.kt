package countmodel

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import java.math.BigDecimal
import java.util.Date

/** One count in the counts list: the times are already formatted for display ("" when absent). */
data class ConsignmentSummary(
    val id: String,
    val name: String,
    val status: ConsignmentStatus,
    val dueAt: Date?,
    val totalCounted: BigDecimal,
    val isLocallyCompleted: Boolean,
    val completedLocallyAt: String,
    val receivedAt: String,
    val created_at: String,
)
