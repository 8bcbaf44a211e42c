/*
 * Serializable outlet record whose every field may be null.
 */
package com.garbenia.scanner.features.outlets.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class OutletDto(
    val id: String?,
    val name: String?,
    val deleted_at: String?,
)
