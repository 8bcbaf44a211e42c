/*
 * Serializable payload of three string fields; their snake_case names are the serialized keys.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class UpdateConsignmentItemDto(
    val received: String,
    val product_id: String,
    val local_count: String
)
