/*
 * Fetches a consignment remotely, then stores it via save and returns that result.
 */
package com.garbenia.scanner.features.consignments.base.data

import app.consignments.model.Consignment

internal suspend fun ConsignmentsRepository.syncConsignment(id: String): Consignment {
    val response = consignmentsService.fetchConsignment(id)

    return save(response)
}
