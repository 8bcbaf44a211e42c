package com.garbenia.scanner.features.consignments.base.data

import model.Consignment
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFilterItem

/**
 * Builds a new stocktake from the given filters, creates it on the server, and returns the locally
 * saved copy.
 */
internal suspend fun ConsignmentsRepository.createNewConsignment(
    dueAtString: String,
    filters: List<CreateConsignmentFilterItem>,
    showInactive: Boolean,
    name: String,
    outletId: String,
): Consignment {
    // Each filter becomes a type/value pair (type's apiValue, item id); an empty list sends no
    // filters.
    val consignmentFiltersDto = filters.map { filterItem ->
        return@map CreateConsignmentFilterDto(
            type = filterItem.type.apiValue,
            value = filterItem.id,
        )
    }

    // New consignments always start as a scheduled stocktake, whatever the filters.
    val consignmentDto = CreateConsignmentDto(
        dueAt = dueAtString,
        filters = consignmentFiltersDto,
        showInactive = showInactive,
        status = ConsignmentStatus.STOCKTAKE_SCHEDULED,
        name = name,
        type = ConsignmentType.STOCKTAKE,
        outletId = outletId,
    )

    val response = consignmentsService.createConsignment(consignmentDto)

    // The server response, not the request, is what gets stored and returned.
    return save(response)
}
