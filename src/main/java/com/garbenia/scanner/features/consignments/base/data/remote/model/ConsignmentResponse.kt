/*
 * Serializable wrapper holding a single ConsignmentDto under a data field.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsignmentResponse(
    val data: ConsignmentDto,
)
