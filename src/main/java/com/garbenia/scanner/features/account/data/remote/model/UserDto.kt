/*
 * Holds user account data decoded with kotlinx.serialization, embedding Role objects.
 */
package com.garbenia.scanner.features.account.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Only permissions and roles have no default, so both keys must be present to decode.
 */
@Serializable
data class UserDto(
    val id: String? = null,
    val username: String? = null,
    val display_name: String? = null,
    val email: String? = null,
    val account_type: String? = null,
    val restricted_outlet_ids: List<String>? = null,
    val permissions: List<String>,
    val roles: List<Role>
)
