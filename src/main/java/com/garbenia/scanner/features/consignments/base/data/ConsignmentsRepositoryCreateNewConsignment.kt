/*
 * Builds a stocktake creation request from the form inputs, sends it to the consignments service
 * and stores the returned consignment locally through save, returning that stored result. Nothing
 * is written locally unless the remote call succeeds.
 */
package com.garbenia.scanner.features.consignments.base.data

import app.consignments.model.Consignment
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFilterItem
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

internal suspend fun ConsignmentsRepository.createNewConsignment(
    count: Boolean,
    dueAt: Date?,
    filters: List<CreateConsignmentFilterItem>,
    isShowInactive: Boolean,
    name: String,
    outletId: String,
): Consignment {
    // Counting now is due now; a scheduled count is due at the date picked.
    val dueAtString = OffsetDateTime.ofInstant((if (count) Date() else dueAt ?: Date()).toInstant(), ZoneId.systemDefault()).toString()

    // One filter DTO per picked item, typed by its apiValue and keyed by its id; no items sends an
    // empty list.
    val consignmentFiltersDto = filters.map { filterItem ->
        return@map CreateConsignmentFilterDto(
            type = filterItem.type.apiValue,
            value = filterItem.id,
        )
    }

    // Status and type are fixed, so counting now and scheduling both create a scheduled stocktake.
    val consignmentDto = CreateConsignmentDto(
        due_at = dueAtString,
        filters = consignmentFiltersDto,
        show_inactive = isShowInactive,
        status = ConsignmentStatus.STOCKTAKE_SCHEDULED,
        name = name,
        type = ConsignmentType.STOCKTAKE,
        outlet_id = outletId,
    )

    val response = consignmentsService.createConsignment(consignmentDto)

    return save(response)
}
