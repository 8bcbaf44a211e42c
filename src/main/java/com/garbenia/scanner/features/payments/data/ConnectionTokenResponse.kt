package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.Serializable

/**
 * Every field is required, so decoding fails when any key is missing.
 */
@Serializable
data class ConnectionTokenResponse(
    val location: String,
    val onBehalfOf: String,
    val token: String
)
