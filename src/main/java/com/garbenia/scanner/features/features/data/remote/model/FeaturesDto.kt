/*
 * Serializable payload that maps each feature key to an on/off flag.
 */
package com.garbenia.scanner.features.features.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesDto(
    val features: Map<String, Boolean>
)
