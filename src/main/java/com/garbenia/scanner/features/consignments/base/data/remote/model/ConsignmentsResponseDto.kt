/*
 * Serializable wrapper holding a list of consignments, paired with a VendVersion value.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import com.garbenia.scanner.core.shared.util.VendVersion
import kotlinx.serialization.Serializable

@Serializable
data class ConsignmentsResponseDto(
    val data: List<ConsignmentDto>,
    val version: VendVersion,
)
