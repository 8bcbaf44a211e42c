/*
 * Serializable pair of value and type strings, used in CreateConsignmentDto's filters list.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateConsignmentFilterDto(
    val value: String,
    val type: String,
)
