package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, so decoding fails when any key is missing.
 */
@Serializable
data class ConnectionTokenResponse(
    val location: String,
    @SerialName("on_behalf_of") val onBehalfOf: String,
    val token: String
)
