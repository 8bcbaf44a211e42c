package com.garbenia.scanner.features.consignments.base.data

/**
 * Local lookup only; returns null rather than throwing when the id is unknown.
 */
internal suspend fun ConsignmentsRepository.getInventoryCountConsignmentNameById(id: String): String? =
    consignmentsDao.findConsignmentName(id)
