/*
 * Serializable tag record whose id, name and deleted_at may each be null.
 */
package com.garbenia.scanner.features.tags.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TagDto(
    val id: String?,
    val name: String?,
    val deleted_at: String?
)
