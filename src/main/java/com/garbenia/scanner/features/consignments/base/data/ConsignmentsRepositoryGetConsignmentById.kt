/*
 * Looks up a consignment locally, throwing IllegalStateException when none is found.
 */
package com.garbenia.scanner.features.consignments.base.data

import app.consignments.model.Consignment

internal suspend fun ConsignmentsRepository.getConsignmentById(id: String): Consignment = consignmentsDao.findConsignment(
    id,
) ?: throw IllegalStateException()
