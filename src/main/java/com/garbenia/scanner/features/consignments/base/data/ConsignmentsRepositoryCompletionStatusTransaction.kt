package com.garbenia.scanner.features.consignments.base.data

import app.consignments.model.Consignment
import java.util.Calendar

/**
 * Completed stamps completedLocallyAt with the current time; not completed clears it. Call this inside a
 * transaction so the read and the upsert stay atomic.
 */
internal suspend fun ConsignmentsRepository.updateCompletionInTransaction(id: String, completed: Boolean): Consignment {
    val consignment = consignmentsDao.findConsignment(id) ?: error("No consignment found at finishConsignment method")
    val updatedConsignment = if (completed) {
        consignment.copy(completedLocallyAt = Calendar.getInstance().time)
    } else {
        consignment.copy(completedLocallyAt = null)
    }
    consignmentsDao.upsert(updatedConsignment)
    return updatedConsignment
}
