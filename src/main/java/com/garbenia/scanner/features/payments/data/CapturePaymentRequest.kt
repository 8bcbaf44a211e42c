package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * lspayPaymentMethod defaults to null, so callers capturing without it may leave it out.
 */
@Serializable
data class CapturePaymentRequest(
    val amount: Long,
    val currency: String,
    @SerialName("outlet_id") val outletId: String,
    @SerialName("lspay_intent_id") val lspayIntentId: String,
    @SerialName("lspay_payment_method") val lspayPaymentMethod: String? = null
)
