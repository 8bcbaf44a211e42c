/*
 * Serializable request body for creating a consignment: outlet, name, type, status, due time and
 * filters.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType
import kotlinx.serialization.Serializable

/**
 * Serialized keys equal these snake_case property names, since no SerialName annotations rename
 * them.
 */
@Serializable
data class CreateConsignmentDto(
    val due_at: String,
    val filters: List<CreateConsignmentFilterDto>,
    val show_inactive: Boolean,
    val status: ConsignmentStatus,
    val name: String,
    val type: ConsignmentType,
    val outlet_id: String,
)
