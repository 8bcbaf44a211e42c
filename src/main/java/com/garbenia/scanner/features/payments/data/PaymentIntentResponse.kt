package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five properties lack defaults, so each key must be present and non-null to decode.
 */
@Serializable
data class PaymentIntentResponse(
    val id: String,
    @SerialName("client_secret") val clientSecret: String,
    @SerialName("capture_method") val captureMethod: String,
    val status: String,
    @SerialName("on_behalf_of") val onBehalfOf: String
)
