/*
 * Pairs a role's id and name, decoded as entries of UserDto.roles.
 */
package com.garbenia.scanner.features.account.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class Role(
    val id: String,
    val name: String
)
