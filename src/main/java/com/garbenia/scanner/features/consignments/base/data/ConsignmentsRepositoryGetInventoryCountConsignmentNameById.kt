/*
 * Reads just a consignment's name from the local DAO, passing its nullable result through.
 */
package com.garbenia.scanner.features.consignments.base.data

import com.garbenia.scanner.features.consignments.base.data.local.findConsignmentName

internal suspend fun ConsignmentsRepository.getInventoryCountConsignmentNameById(id: String): String? =
    consignmentsDao.findConsignmentName(id)
