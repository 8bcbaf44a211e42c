/*
 * Pushes a status change to the remote service, then saves the server's returned consignment
 * locally, so the local copy follows the reply rather than the requested status.
 */
package com.garbenia.scanner.features.consignments.base.data

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentDto

internal suspend fun ConsignmentsRepository.updateConsignmentStatus(id: String, status: ConsignmentStatus) {
    val dto = UpdateConsignmentDto(status = status)
    val response = consignmentsService.updateStatus(id, dto)
    save(response)
}
