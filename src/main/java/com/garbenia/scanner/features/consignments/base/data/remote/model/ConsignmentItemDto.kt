/*
 * Serializable per-product consignment line; count is a nullable Double, and timestamps stay plain
 * strings.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsignmentItemDto(
    val product_id: String?,
    val count: Double?,
    val updated_at: String?,
    val deleted_at: String?,
)
