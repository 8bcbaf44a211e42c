/*
 * Serializable payload of optional name and description, both defaulting to null.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBasicData(
    val name: String? = null,
    val description: String? = null
)
