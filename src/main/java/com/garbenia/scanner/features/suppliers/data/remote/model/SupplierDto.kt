/*
 * Serializable supplier payload whose nullable fields let incomplete records decode before
 * filtering.
 */
package com.garbenia.scanner.features.suppliers.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SupplierDto(
    val id: String?,
    val name: String?,
    val deleted_at: String?,
)
