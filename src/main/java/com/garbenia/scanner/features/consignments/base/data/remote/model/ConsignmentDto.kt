/*
 * Serializable consignment record whose snake_case property names are the serialized keys; every
 * field is nullable, and type and status stay plain strings rather than the enums.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsignmentDto(
    val id: String?,
    val outlet_id: String?,
    val source_outlet_id: String?,
    val supplier_id: String?,
    val reference: String?,
    val supplier_invoice: String?,
    val name: String?,
    val type: String?,
    val status: String?,
    val due_at: String?,
    val received_at: String?,
    val created_at: String?,
    val version: Long?,
    val deleted_at: String?,
)
