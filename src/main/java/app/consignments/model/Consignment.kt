/*
 * Consignment holds one consignment's header: its outlets, supplier, references, status, optional
 * dates, version, a nullable local completion date, a counted total and a deleted flag.
 */
package app.consignments.model

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import java.math.BigDecimal
import java.util.Date

/**
 * Equality covers every field, so totalCounted 1.0 against 1.00 makes two instances unequal,
 * because BigDecimal.equals compares scale.
 */
data class Consignment(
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
    val completedLocallyAt: Date?,
    val totalCounted: BigDecimal,
    val deleted: Boolean
)
