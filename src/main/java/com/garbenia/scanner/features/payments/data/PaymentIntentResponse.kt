package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.Serializable

/**
 * All five properties lack defaults, so each key must be present and non-null to decode.
 */
@Serializable
data class PaymentIntentResponse(
    val id: String,
    val clientSecret: String,
    val captureMethod: String,
    val status: String,
    val onBehalfOf: String
)
