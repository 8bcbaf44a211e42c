/*
 * Wraps the completion update in a Room transaction so its read and upsert commit together.
 */
package com.garbenia.scanner.features.consignments.base.data

import androidx.room.withTransaction
import app.consignments.model.Consignment

internal suspend fun ConsignmentsRepository.setConsignmentCompletionStatus(id: String, completed: Boolean): Consignment = database.withTransaction {
    updateCompletionInTransaction(id, completed)
}
