/*
 * Serializable payload holding a single ConsignmentStatus value, encoded with
 * kotlinx.serialization.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsignmentDto(
    val status: ConsignmentStatus
)
