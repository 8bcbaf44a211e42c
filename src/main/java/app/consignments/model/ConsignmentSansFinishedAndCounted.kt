/*
 * Carries the same header fields as Consignment except completedLocallyAt and totalCounted, so it
 * describes a consignment without its local completion date or counted total.
 */
package app.consignments.model

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import java.util.Date

data class ConsignmentSansFinishedAndCounted(
    val id: String,
    val outletId: String,
    val sourceOutletId: String,
    val supplierId: String,
    val reference: String,
    val supplierInvoice: String,
    val name: String,
    val type: String,
    val status: ConsignmentStatus,
    val dueAt: Date?,
    val receivedAt: Date?,
    val createdAt: Date?,
    val version: Long,
    val deleted: Boolean
)
