package com.garbenia.scanner.features.customer.data.model

import kotlinx.serialization.Serializable

/**
 * Customer group that customers can be assigned to.
 *
 * @property id Unique identifier for the customer group
 * @property name Human-readable name of the customer group
 */
@Serializable
public data class CustomerGroup(
    val id: String,
    val name: String,
)
